// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the setup (connection state) listener.
package e;

public interface c_2 {

    void a(e_2 billingResult);
}
