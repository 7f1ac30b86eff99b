// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the purchases-updated listener.
package e;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {

    void i(e_2 billingResult, List<Purchase> purchases);
}
