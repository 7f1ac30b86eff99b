// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the SKU details listener.
package e;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface k_2 {

    void a(e_2 billingResult, List<SkuDetails> skuDetails);
}
