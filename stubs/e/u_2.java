// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: holds the Context and the PURCHASES_UPDATED receiver.
package e;

import android.content.Context;

public class u_2 {

    public final Context a;
    public final t_2 b;

    public u_2(Context a, j_2 listener) {
        this.a = a;
        this.b = new t_2(this, listener);
    }
}
