/*
 * On click, asks the shared AppsGallerySocial's interstitial ad to load a fresh ad request, then
 * opens MainActivity from that activity without waiting for the load to finish.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class AdThenMainListener
    implements android.view.View.OnClickListener
{

    final AppsGallerySocial social;

    @Override
    public final void onClick(View view)
    {
        social.interstitialAd.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
        Intent intent = new Intent(social, MainActivity.class);
        social.startActivity(intent);
    }

    AdThenMainListener(AppsGallerySocial social)
    {
        super();
        this.social = social;
    }
}
