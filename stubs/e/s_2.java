// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: a SKU id to query.
package e;

public class s_2 {

    public final String a;

    public s_2(String a) {
        this.a = a;
    }
}
