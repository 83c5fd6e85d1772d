/*
 * Ad events for LwpMainActivitySettings. onAdLoaded marks an ad as ready through adPending, and
 * onAdClosed starts the screen whose code pendingAdTarget holds. Both closing and a failed load
 * request a new ad at once.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial callbacks for LwpMainActivitySettings: after the ad closes, opens the screen chosen
 * by pendingAdTarget, then requests the next ad.
 */
final class SettingsInterstitialAdListener extends AdListenerBase {
    final LwpMainActivitySettings settings;

    SettingsInterstitialAdListener(LwpMainActivitySettings settings, Context context) {
        super(context);
        this.settings = settings;
    }

    @Override
    public final void onAdClosed() {
        Intent target;
        // Only codes 1, 2, 3, 4, 5 and 7 open a screen; any other code opens nothing.
        if(this.settings.pendingAdTarget == 1) {
            target = new Intent().setClass(this.settings, Backs.class);
            this.settings.startActivity(target);
        }

        if(this.settings.pendingAdTarget == 2) {
            target = new Intent().setClass(this.settings, AppsGallerySocial.class);
            this.settings.startActivity(target);
        }

        if(this.settings.pendingAdTarget == 3) {
            target = new Intent().setClass(this.settings, TBDGestureImageActivity.class);
            this.settings.startActivity(target);
        }

        if(this.settings.pendingAdTarget == 4) {
            target = new Intent().setClass(this.settings, SMSAndroidListViewActivity.class);
            this.settings.startActivity(target);
        }

        if(this.settings.pendingAdTarget == 5) {
            target = new Intent().setClass(this.settings, AppsGallerySocial2.class);
            this.settings.startActivity(target);
        }

        if(this.settings.pendingAdTarget == 7) {
            target = new Intent().setClass(this.settings, FrLoadTree.class);
            this.settings.startActivity(target);
        }
        // Reloaded on every close, since a shown interstitial cannot be shown again.
        AdRequest request=new AdRequest.Builder().build();
        this.settings.interstitialAd.loadAd(request);
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        // Each failure asks again at once, so a device that never gets an ad keeps requesting.
        super.onAdFailedToLoad(error);
        AdRequest request=new AdRequest.Builder().build();
        this.settings.interstitialAd.loadAd(request);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // adPending becomes 1 only after isLoaded confirms the ad; this listener never resets it.
        if(this.settings.interstitialAd.isLoaded()) {
            this.settings.adPending = 1;
        }
    }
}
