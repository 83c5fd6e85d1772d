/*
 * Second frame-gallery screen. It loads an interstitial through InterstitialAdListener, then wires
 * a toggle for toggleView, a menu button and a camera button. photoView, inherited from
 * InterstitialActivity, is assigned here so the photo the camera returns has a view to appear in.
 */
package foru.love.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Second frame gallery: shows the photo the camera returns (CameraIntentListener, request 0);
 * its toggle view toggles, and its menu button goes back to MainActivity.
 */
public class AppsGallerySocial2 extends InterstitialActivity {

    /**
     * Static, so these values are shared by every instance of this screen and outlive a recreated
     * activity while the process lives.
     */
    static boolean toggled = false;
    static int toggleState = 0;
    View toggleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_gallery_social2);

        loadInterstitial(new InterstitialAdListener(AppsGallerySocial2.this, this));

        toggleView = findViewById(R.id.toggle_view);
        photoView = (ImageView) findViewById(R.id.photo);
        findViewById(R.id.toggle).setOnClickListener(new ToggleVisibilityListener(AppsGallerySocial2.this));
        findViewById(R.id.menu).setOnClickListener(new LoadAdStartMainListener(AppsGallerySocial2.this));
        findViewById(R.id.camera).setOnClickListener(new CameraIntentListener(AppsGallerySocial2.this));
    }
}
