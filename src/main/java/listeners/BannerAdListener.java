/*
 * Listens to the banner ad and records in MainActivity.adLoading whether its last load succeeded.
 */
package listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.os15.darktheme.activity.MainActivity;

/**
 * Marks the banner as loaded, so that a later initializeAds adds no second one.
 */
public class BannerAdListener extends AdListener {

    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The flag is written only by these two callbacks, so it reflects the outcome of the most
        // recent load.
        activity.adLoading = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load clears the flag again, so a failure after an earlier success leaves it
        // false.
        activity.adLoading = false;
    }
}
