// Stand-in for the ad SDK's native ad (the ad service is not rebuilt here): no instance is ever
// made, since the stand-in AdLoader never loads one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
