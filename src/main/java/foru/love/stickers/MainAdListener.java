/*
 * Drives MainActivity's interstitial cycle: when an ad closes it opens the screen recorded in
 * pendingAdTarget and then requests a fresh ad, failed loads are requested again, and a finished
 * load sets adPending to 1. Click listeners show the ad and record a target, so the navigation
 * they ask for happens here, after the ad is dismissed.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

final class MainAdListener extends AdListenerBase {
    final MainActivity activity;

    MainAdListener(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Intent target;
        // The targets are separate ifs over one value, so at most one screen starts, and codes
        // such as 0, 6 or 8 start none. pendingAdTarget keeps its value after this method.
        if(this.activity.pendingAdTarget == 22) {
            Intent intent=new Intent().setClass(this.activity, Beautytipslist.class);
            this.activity.startActivity(intent);
        }

        if(this.activity.pendingAdTarget == 1) {
            target = new Intent().setClass(this.activity, LwpMainActivitySettings.class);
            this.activity.startActivity(target);
        }

        if(this.activity.pendingAdTarget == 2) {
            target = new Intent().setClass(this.activity, AppsGallerySocial.class);
            this.activity.startActivity(target);
        }

        if(this.activity.pendingAdTarget == 3) {
            target = new Intent().setClass(this.activity, TBDGestureImageActivity.class);
            this.activity.startActivity(target);
        }

        if(this.activity.pendingAdTarget == 4) {
            target = new Intent().setClass(this.activity, SMSAndroidListViewActivity.class);
            this.activity.startActivity(target);
        }

        if(this.activity.pendingAdTarget == 5) {
            target = new Intent().setClass(this.activity, AppsGallerySocial2.class);
            this.activity.startActivity(target);
        }

        if(this.activity.pendingAdTarget == 7) {
            target = new Intent().setClass(this.activity, FrLoadTree.class);
            this.activity.startActivity(target);
        }

        if(this.activity.pendingAdTarget == 15) {
            target = new Intent().setClass(this.activity, EntryActivity.class);
            this.activity.startActivity(target);
        }
        // A new request follows every close, whatever the target, so a later click may find an ad
        // loaded.
        AdRequest request=new AdRequest.Builder().build();
        this.activity.interstitialAd.loadAd(request);
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        // Requests again immediately after each failure.
        AdRequest request=new AdRequest.Builder().build();
        this.activity.interstitialAd.loadAd(request);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if(this.activity.interstitialAd.isLoaded()) {
            this.activity.adPending = 1;
        }
    }
}
