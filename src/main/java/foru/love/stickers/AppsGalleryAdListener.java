/*
 * Ad callback for the gallery social screen. A failed load only defers to the base listener, while
 * a successful load may show the shared interstitial at once.
 */
package foru.love.stickers;

import android.content.Context;

final class AppsGalleryAdListener extends AdListenerBase
{

    final AppsGallerySocial social;

    @Override
    public final void onAdFailedToLoad(int error)
    {
        super.onAdFailedToLoad(error);
    }

    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        // The ad is shown only when it reports itself loaded and the activity's adState is still
        // 0. Any other adState leaves the loaded ad unshown.
        if (social.interstitialAd.isLoaded() && social.adState == 0)
        {
            social.interstitialAd.show();
        }
    }

    AppsGalleryAdListener(AppsGallerySocial social, Context context)
    {
        super(context);
        this.social = social;
    }
}
