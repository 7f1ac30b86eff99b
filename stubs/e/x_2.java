// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: tells the consume listener that its call timed out.
package e;

public class x_2 implements Runnable {

    private final g_2 listener;
    private final f_2 params;

    public x_2(g_2 listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(r_2.m, params.a);
    }
}
