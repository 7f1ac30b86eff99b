// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the owned-purchases listener.
package e;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface m_2 {

    void a(e_2 billingResult, List<Purchase> purchases);
}
