/*
 * Shared base for screens that show an interstitial and the camera's photo. Subclasses call
 * loadInterstitial with their own listener, and onResume/onPause keep adState in step with whether
 * the screen is in front. photoView must be set by the subclass before a camera result arrives.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The base of the galleries and Backs: an interstitial whose listener shows it on load only while
 * the screen is in front (adState 0), and the camera's photo (request 0) shown in photoView.
 */
abstract class InterstitialActivity extends Activity {

    InterstitialAd interstitialAd;
    /**
     * 0 while the screen is in front; a loaded interstitial shows only then.
     */
    int adState = 0;
    ImageView photoView;

    void loadInterstitial(AdListener listener) {
        // Each call builds a new ad object and drops the old one; the listener is attached before
        // the load starts.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled capture, leaves photoView unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            photoView.setImageBitmap(photo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adState = 0;
    }

    @Override
    protected void onPause() {
        // Set to 1 first, so from here on a newly loaded ad is held back until onResume sets 0
        // again.
        adState = 1;
        super.onPause();
    }
}
