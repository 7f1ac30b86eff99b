// Stand-in for the Google Mobile Ads SDK, which no registry serves. There is no ad network: every
// load is answered later on the main thread with an ad whose show returns at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    /**
     * Shows nothing, unlike the SDK, which opens a full-screen ad.
     */
    public void show(Activity activity) {
    }
}
