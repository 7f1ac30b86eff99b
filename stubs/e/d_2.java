// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: billing flow parameters (a: the SKU names a package, b: account id,
// c: developer id, d: old SKU, e: proration mode, f: the SKUs, g: the vr flag).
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
