// Stand-in for the ad service's banner view (the real ad SDK is not rebuilt here): a View that
// shows nothing. loadAd records the request and calls back nothing, as no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    String adUnitId;
    AdSize adSize;
    AdListener adListener;
    AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the ad SDK, which throws IllegalStateException when the ad size or unit id was
        // not set first, this accepts any call order.
        lastRequest = request;
    }

    // No ad is ever shown, so the banner takes no room, as a real one does before an ad loads
    // (a plain View would fill all the room its parent offers).
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
