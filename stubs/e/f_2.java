// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: consume parameters; a is the purchase token.
package e;

public class f_2 {

    public String a;
}
