/*
 * Drives the loading overlay that MainActivity shows while an interstitial is requested. Both
 * outcomes hide adLoadingLayout, so the overlay never outlives the request.
 */
package listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.os15.darktheme.activity.MainActivity;

/**
 * Hides the loading overlay once the interstitial has loaded or failed, and shows a loaded one.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The overlay is hidden before show, so when the ad is closed the user is back on the
        // content, not on the overlay.
        activity.adLoadingLayout.setVisibility(View.GONE);
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // Nothing else here hides the overlay, so without this a failed load would leave it
        // covering the screen.
        activity.adLoadingLayout.setVisibility(View.GONE);
    }
}
