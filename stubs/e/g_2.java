// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the consume listener; it gets the consumed purchase token.
package e;

public interface g_2 {

    void a(e_2 billingResult, String purchaseToken);
}
