/*
 * Drives Google Play Billing against a fake store service bound in place of the Play Store.
 * installStore registers InAppBillingService under the store's package and bind action, with the
 * catalogue remove_ads_menu and then gold_donation. startConnected waits until the activity has
 * its product details. removeAds goes through the whole purchase flow: the proxy activity, the
 * checkout activity and the result the proxy broadcasts back. Together these cover four cases: no
 * store, an unpaid buy, a recorded remove-ads purchase, and a donation consumed at connection.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.ads.LoadAdError;
import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.BannerAdListener;

@RunWith(RobolectricTestRunner.class)
public class BillingTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void installStore() throws Exception {
        // The order given here is the order the test later expects in skuDetailsList.
        InAppBillingService.setCatalogue("remove_ads_menu", "gold_donation");
        // The billing client binds to a service of the com.android.vending package, so the fake
        // store is registered under that package.
        ComponentName store = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Binding to this component hands the client the IBinder of a service set up in this
        // process.
        shadowOf(app).setComponentNameAndServiceForBindService(store, Robolectric.setupService(InAppBillingService.class).onBind(null));
    }

    private MainActivity startConnected() {
        MainActivity activity = start();
        // A non-null list means connection and product query have both finished on the billing
        // threads.
        idleUntil(() -> activity.skuDetailsList != null);
        return activity;
    }

    // Remove ads, then the store's purchase screen as the system runs it; returns the response code.
    private int removeAds(MainActivity activity) {
        select(activity, R.id.nav_remove_ads);
        Intent proxyIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxyIntent.getComponent().getClassName());
        // The proxy is started as the system would start it, and it launches the checkout through
        // an IntentSender.
        ShadowActivity proxy = shadowOf(Robolectric.buildActivity(ProxyBillingActivity.class, proxyIntent).setup().get());
        ShadowActivity checkout = shadowOf(Robolectric.buildActivity(InAppBillingService.Checkout.class,
                shadowOf(app).getNextStartedActivity()).setup().get());
        // The checkout's result is fed back to the proxy under the request code the proxy used, as
        // the system would do.
        proxy.callOnActivityResult(proxy.getLastIntentSenderRequest().requestCode, checkout.getResultCode(), checkout.getResultIntent());
        idle();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The proxy reports the outcome by broadcast. -100 marks a broadcast without a
        // RESPONSE_CODE, so a missing extra fails the comparison.
        return broadcasts.get(broadcasts.size() - 1).getIntExtra("RESPONSE_CODE", -100);
    }

    @Test
    public void withoutStoreBillingIsUnavailableAndRemoveAdsStaysUnpaid() {
        MainActivity activity = start();
        // A failed banner load is simulated, so that adLoading is false when the ads are decided.
        new BannerAdListener(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        select(activity, R.id.nav_remove_ads);
        // billingClient.a() is expected false when no store service can be bound.
        assertFalse(activity.billingClient.a());
        // No purchase screen is launched without the store.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MainActivity.adRemoved);
        // The container still holds exactly one child after the failed load and the menu tap.
        assertEquals(1, ((android.widget.LinearLayout) activity.findViewById(R.id.adContainer)).getChildCount());
    }

    @Test
    public void storeListsCatalogueAndUnpaidBuyIsCancelled() throws Exception {
        installStore();
        MainActivity activity = startConnected();
        assertTrue(activity.billingClient.a());
        List<String> skus = new ArrayList<>();
        for (SkuDetails details : activity.skuDetailsList) {
            skus.add(details.a());
        }
        assertEquals(Arrays.asList("remove_ads_menu", "gold_donation"), skus);

        // An unpaid checkout ends with code 1 and leaves the flag and the banner as they were.
        assertEquals(1, removeAds(activity));
        assertFalse(MainActivity.adRemoved);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adContainer).getVisibility());
    }

    @Test
    public void recordedRemoveAdsIsAcknowledgedAndRemovesAds() throws Exception {
        installStore();
        MainActivity activity = startConnected();
        // The purchase is recorded before the buy, so the checkout finds it already paid.
        InAppBillingService.recordPurchase(activity.getPackageName(), "remove_ads_menu");

        assertEquals(0, removeAds(activity));
        View adContainer = activity.findViewById(R.id.adContainer);
        // Acknowledgement runs on billing threads, so the wait lasts until the banner is hidden.
        idleUntil(() -> adContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, adContainer.getVisibility());
        // Mode 0 is MODE_PRIVATE, the activity's own preferences, where the removal is persisted.
        assertTrue(activity.getPreferences(0).getBoolean("isAdRemoved", false));

        select(activity, R.id.nav_remove_ads);
        // A second attempt is refused with the error dialog instead of a new checkout.
        assertEquals("Error: " + activity.getString(R.string.ads_already_removed), latestDialogMessage());
    }

    @Test
    public void ownedDonationIsConsumedAndThanked() throws Exception {
        installStore();
        // The purchase is recorded before start, so the purchases query made at connection returns
        // it.
        InAppBillingService.recordPurchase(app.getPackageName(), "gold_donation");
        MainActivity activity = startConnected();
        String thanks = activity.getString(R.string.thanks_donation);
        idleUntil(() -> thanks.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(thanks, ShadowToast.getTextOfLatestToast());
        // After consumption the store lists no inapp purchases for this package.
        assertTrue(new InAppBillingService.Stub(app).getPurchases(3, app.getPackageName(), "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty());
    }
}
