/*
 * Shows MainActivityT's interstitial as soon as it finishes loading; load failures only reach the
 * base class handler.
 */
package foru.love.stickers;

import android.content.Context;

final class MainActivityTAdListener extends AdListenerBase {
    final MainActivityT activity;

    MainActivityTAdListener(MainActivityT activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Rechecks isLoaded so show is only called on a ready ad.
        if(this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }
}
