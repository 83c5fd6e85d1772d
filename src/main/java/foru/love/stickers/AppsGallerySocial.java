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
 * Frame gallery: shows the photo the camera returns; its options view toggles, and its menu
 * button goes back to MainActivity.
 */
public class AppsGallerySocial extends Activity {

    static boolean optionsShown = false;
    static int optionIndex = 0;

    InterstitialAd interstitialAd;
    /**
     * 0 while the screen is in front; a loaded interstitial shows only then.
     */
    int adState = 0;
    View optionsView;
    ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_gallery_social);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AppsGalleryAdListener(AppsGallerySocial.this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        optionsView = findViewById(R.id.options);
        photoView = (ImageView) findViewById(R.id.photo);
        findViewById(R.id.options_toggle).setOnClickListener(new VisibilityToggleListener(AppsGallerySocial.this));
        findViewById(R.id.menu).setOnClickListener(new AdThenMainListener(AppsGallerySocial.this));
    }

    /**
     * Asks the camera app for a photo; it comes back to onActivityResult with request code 0.
     */
    public void camera(View view) {
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 0);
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
