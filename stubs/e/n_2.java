// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: tells a listener that its call timed out.
package e;

import com.google.android.gms.internal.play_billing.zzp;

public class n_2 implements Runnable {

    private final Object listener;

    public n_2(b_2 listener) {
        this.listener = listener;
    }

    public n_2(m_2 listener) {
        this.listener = listener;
    }

    public n_2(k_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener instanceof b_2) {
            ((b_2) listener).a(r_2.m);
        } else if (listener instanceof m_2) {
            ((m_2) listener).a(r_2.m, zzp.zzg());
        } else {
            ((k_2) listener).a(r_2.m, null);
        }
    }
}
