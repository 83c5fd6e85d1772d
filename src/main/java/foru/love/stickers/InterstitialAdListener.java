package foru.love.stickers;

import android.content.Context;

/**
 * Interstitial ad callback for AppsGallerySocial2. It shows the ad as soon as it loads, but only
 * while adState is 0.
 */
final class InterstitialAdListener extends AdListenerBase {
    
    InterstitialAdListener(AppsGallerySocial2 activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public final void onAdFailedToLoad(int error)
    {
        super.onAdFailedToLoad(error);
    }

    public final void onAdLoaded()
    {
        super.onAdLoaded();
        // Both conditions must hold. Otherwise the loaded ad is kept and not shown.
        if ((activity.interstitialAd.isLoaded()) && (activity.adState == 0))
        {
            activity.interstitialAd.show();
            return;
        }
    }

    final AppsGallerySocial2 activity;
}
