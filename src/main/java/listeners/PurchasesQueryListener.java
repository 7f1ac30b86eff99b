/*
 * Implements the m_2 callback that receives purchases. It feeds them into MainActivity and then
 * lets the activity start its ads.
 */
package listeners;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.os15.darktheme.activity.MainActivity;

import java.util.List;

import e.e_2;
import e.m_2;

/**
 * Gets the purchases owned at connection: hands each to handlePurchase, then starts the ads
 * (which stay off once remove_ads_menu is owned). The billing client calls it on the main thread.
 */
public class PurchasesQueryListener implements m_2 {

    public final MainActivity activity;

    public PurchasesQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull e_2 billingResult, @NonNull List<Purchase> purchases) {
        // The list is used only when billingResult.a is 0; otherwise no purchase is handled.
        if (billingResult.a == 0) {
            for (Purchase purchase : purchases) {
                activity.handlePurchase(purchase);
            }
        }
        // This call sits outside the check, so ads still start when the query fails. Each purchase
        // has gone through handlePurchase before it, so anything handlePurchase records is already
        // set.
        activity.initializeAds();
    }
}
