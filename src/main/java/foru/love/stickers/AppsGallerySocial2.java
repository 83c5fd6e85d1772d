package foru.love.stickers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Second frame gallery: shows the photo the camera returns (CameraIntentListener, request 0);
 * its toggle view toggles, and its menu button goes back to MainActivity.
 */
public class AppsGallerySocial2 extends Activity {

    static boolean toggled = false;
    static int toggleState = 0;

    InterstitialAd interstitialAd;
    /**
     * 0 while the screen is in front; a loaded interstitial shows only then.
     */
    int adState = 0;
    View toggleView;
    ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_gallery_social2);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener(AppsGallerySocial2.this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        toggleView = findViewById(R.id.toggle_view);
        photoView = (ImageView) findViewById(R.id.photo);
        findViewById(R.id.toggle).setOnClickListener(new ToggleVisibilityListener(AppsGallerySocial2.this));
        findViewById(R.id.menu).setOnClickListener(new LoadAdStartMainListener(AppsGallerySocial2.this));
        findViewById(R.id.camera).setOnClickListener(new CameraIntentListener(AppsGallerySocial2.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        adState = 1;
        super.onPause();
    }
}
