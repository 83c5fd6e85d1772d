// Stand-in for the ad service's listener (the real ad SDK is not rebuilt here): no ad is ever
// served, so the stand-ins below never call these methods.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
