/*
 * Main menu. Most buttons route through openOrRecord, which either shows a ready interstitial and
 * remembers the chosen screen, or opens the screen at once and lets showInterstitialAd show or
 * request the next ad. MainAdListener, attached in onCreate, receives the ad events. The back key
 * turns ads off for this instance, and onResume re-reads the shake preference to label its button.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: the main menu. Its buttons open the app's screens, directly when no interstitial
 * is loaded, or after the ad closes through MainAdListener.
 */
public class MainActivity extends Activity {

    InterstitialAd interstitialAd = null;
    /**
     * 0 allows interstitials to show. The back key sets it to 11, after which none are shown.
     */
    int adDisabled = 0;
    /**
     * When 1, showInterstitialAd shows the ad rather than requesting one, and then resets it to 0.
     */
    int adPending = 0;
    /**
     * The code of the screen chosen while an interstitial showed: 1 LwpMainActivitySettings, 2
     * AppsGallerySocial, 3 TBDGestureImageActivity, 4 SMSAndroidListViewActivity, 5
     * AppsGallerySocial2, 7 FrLoadTree, 15 EntryActivity, 22 Beautytipslist.
     */
    int pendingAdTarget = 0;
    int shakeState = 0;
    Button shakeButton;

    /**
     * Shows the ready ad if adPending is 1 and ads are allowed, and clears adPending even when the
     * ad is suppressed; otherwise it asks for a new ad. Any exception from show or load is
     * dropped, so the screen its caller already started stays open.
     */
    private void showInterstitialAd() {
        try {
            if(adPending == 1) {
                if(adDisabled == 0) {
                    interstitialAd.show();
                }
                adPending = 0;
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        } catch(Exception e) {

        }
    }

    /**
     * With a loaded interstitial and ads allowed the ad shows and the target code is recorded;
     * otherwise the screen opens straight away and the next ad is prepared.
     */
    private void openOrRecord(Class<?> screen, int target) {
        // Example: tapping banner with a loaded ad and adDisabled 0 shows the ad and stores 2.
        // With no loaded ad, AppsGallerySocial opens and a new ad is requested.
        if(interstitialAd.isLoaded() && adDisabled == 0) {
            interstitialAd.show();
            pendingAdTarget = target;
        } else {
            // The screen starts before the ad logic runs, so an ad failure cannot keep it from
            // opening.
            startActivity(new Intent(this, screen));
            showInterstitialAd();
        }
    }

    public void banner(View view) {
        openOrRecord(AppsGallerySocial.class, 2);
    }

    public void setwalls(View view) {
        openOrRecord(TBDGestureImageActivity.class, 3);
    }

    public void sms2(View view) {
        openOrRecord(SMSAndroidListViewActivity.class, 4);
    }

    public void banner2(View view) {
        openOrRecord(AppsGallerySocial2.class, 5);
    }

    public void creation(View view) {
        openOrRecord(FrLoadTree.class, 7);
    }

    public void stickers(View view) {
        openOrRecord(EntryActivity.class, 15);
    }

    public void tips(View view) {
        openOrRecord(Beautytipslist.class, 22);
    }

    /**
     * These three open their screens directly and never wait on an interstitial.
     */
    public void stickerEditor(View view) {
        startActivity(new Intent(this, AppFrbgSimpleActivity.class));
    }

    public void camera(View view) {
        startActivity(new Intent(this, CameraActivity.class));
    }

    public void customGallery(View view) {
        startActivity(new Intent(this, AndroidCustomGalleryActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created and loaded once here; openOrRecord calls isLoaded on it, so it must be non-null
        // before any button works.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(MainActivity.this, this));

        shakeButton = (Button) findViewById(R.id.moresha);
        shakeButton.setOnClickListener(new MainShakeToggleListener(MainActivity.this));

        findViewById(R.id.btn_gestureimage).setOnClickListener(new AdGateGestureListener(MainActivity.this));
        findViewById(R.id.settings).setOnClickListener(new AdGateSettingsListener(MainActivity.this));
        findViewById(R.id.btn_imagemapgestureview).setOnClickListener(new MainSelectPhotoClickListener(MainActivity.this));
    }

    /**
     * The shake label follows "ownkiss", which the settings screen may have changed meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
        // A missing "ownkiss" counts as "shake", so a first run shows "Disable Shake: Off"; any
        // other stored value shows the enable label.
        if(settings.getString("ownkiss", "shake").equals("shake")) {
            shakeButton.setText("Disable Shake: Off");
        } else {
            shakeButton.setText("Enable Shake: On");
        }
    }

    /**
     * Back stops any further interstitials and closes the screen without consuming the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any non-zero value blocks ads, since both checks compare against 0.
            adDisabled = 11;
            finish();
        }
        return false;
    }
}
