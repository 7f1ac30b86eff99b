// Stand-in for the Google Mobile Ads SDK, which no registry serves: the state of the ad adapters.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap method.
 */
public interface InitializationStatus {
}
