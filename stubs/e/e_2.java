// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: a billing result; a is the Play billing response code.
package e;

public class e_2 {

    public int a;

    public e_2() {
    }

    public e_2(int a) {
        this.a = a;
    }
}
