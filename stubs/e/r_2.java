// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the results the client answers with, by Play billing response code
// (0 OK, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, 6 ERROR, -1 SERVICE_DISCONNECTED,
// -2 FEATURE_NOT_SUPPORTED, -3 SERVICE_TIMEOUT).
package e;

public final class r_2 {

    public static final e_2 b = new e_2(-2);
    public static final e_2 c = new e_2(3);
    public static final e_2 d = new e_2(5);
    public static final e_2 f = new e_2(5);
    public static final e_2 g = new e_2(-2);
    public static final e_2 h = new e_2(-2);
    public static final e_2 i = new e_2(5);
    public static final e_2 j = new e_2(6);
    public static final e_2 k = new e_2(0);
    public static final e_2 l = new e_2(-1);
    public static final e_2 m = new e_2(-3);
    public static final e_2 n = new e_2(-2);
    public static final e_2 o = new e_2(-2);
}
