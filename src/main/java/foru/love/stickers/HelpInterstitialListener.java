/*
 * Ad callbacks for the help screen's interstitial: both hand off to AdListenerBase first, and once
 * an ad loads it is shown at once if the activity's interstitial reports it ready.
 */
package foru.love.stickers;

import android.content.Context;

final class HelpInterstitialListener extends AdListenerBase {
    final HelpMainActivityT helpActivity;

    HelpInterstitialListener(HelpMainActivityT helpActivity, Context context) {
        super(context);
        this.helpActivity = helpActivity;
    }

    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);	
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
        if(helpActivity.interstitialAd.isLoaded())
           helpActivity.interstitialAd.show();
    }
}
