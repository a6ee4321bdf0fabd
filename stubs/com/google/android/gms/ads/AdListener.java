// Stand-in for the ad SDK's AdListener (the ad service is not rebuilt here): the callbacks that
// the app overrides. The stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
