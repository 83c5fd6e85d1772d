/*
 * Frame-gallery screen that loads an interstitial through AppsGalleryAdListener and wires three
 * buttons: a toggle for optionsView, a menu button and a camera button. photoView is inherited
 * from InterstitialActivity and is set here, so the photo the camera returns has a view to appear
 * in.
 */
package foru.love.stickers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Frame gallery: shows the photo the camera returns (CameraCaptureListener, request 0); its
 * options view toggles, and its menu button goes back to MainActivity.
 */
public class AppsGallerySocial extends InterstitialActivity {

    /**
     * Static, so these values are shared by every instance of the screen and outlive a recreated
     * activity while the process lives.
     */
    static boolean optionsShown = false;
    static int optionIndex = 0;
    View optionsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_gallery_social);

        // Called before the views are looked up, so ad loading starts as early as possible in
        // onCreate.
        loadInterstitial(new AppsGalleryAdListener(AppsGallerySocial.this, this));

        optionsView = findViewById(R.id.options);
        photoView = (ImageView) findViewById(R.id.photo);
        findViewById(R.id.options_toggle).setOnClickListener(new VisibilityToggleListener(AppsGallerySocial.this));
        findViewById(R.id.menu).setOnClickListener(new AdThenMainListener(AppsGallerySocial.this));
        findViewById(R.id.camera).setOnClickListener(new CameraCaptureListener(AppsGallerySocial.this));
    }
}
