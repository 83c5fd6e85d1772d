/*
 * Clicking requests a new interstitial ad and starts MainActivity right away; the ad loads
 * asynchronously, so the navigation does not wait for it.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class LoadAdStartMainListener
    implements View.OnClickListener
{

    LoadAdStartMainListener(AppsGallerySocial2 social)
    {
        activity = social;
    }

    public final void onClick(View view)
    {
        activity.interstitialAd.loadAd((new AdRequest.Builder()).build());
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    final AppsGallerySocial2 activity;
}
