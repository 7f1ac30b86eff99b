// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the acknowledge listener.
package e;

public interface b_2 {

    void a(e_2 billingResult);
}
