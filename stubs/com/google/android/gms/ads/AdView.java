// Stand-in for the Google Mobile Ads SDK, which no registry serves. There is no ad network: a
// banner view that answers each load later on the main thread as loaded, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private final Runnable loaded = () -> {
        if (listener != null) {
            listener.onAdLoaded();
        }
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // Always reports a load and never a failure, unlike the SDK, which fetches ads over the
        // network.
        post(loaded);
    }

    // A smart banner spans the width and is 50dp high.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The SDK's smart banner height instead depends on the screen height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeCallbacks(loaded);
        listener = null;
    }
}
