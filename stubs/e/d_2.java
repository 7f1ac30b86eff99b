// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: billing flow parameters; f holds the SKUs to buy.
package e;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class d_2 {

    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
