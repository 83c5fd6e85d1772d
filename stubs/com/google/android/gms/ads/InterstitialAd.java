// Stand-in for the ad service's full-screen ad (the real ad SDK is not rebuilt here): no ad is
// ever served. loadAd records the request and calls back nothing (the app's listeners retry on
// failure, so a callback would loop); isLoaded() is always false, so show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    final Context context;
    String adUnitId;
    AdListener adListener;
    AdRequest lastRequest;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Skips the SDK's check, which throws IllegalStateException when no ad unit id was set.
        lastRequest = request;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
