package foru.love.stickers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Opened from the settings screen: its imageview1 stores the camera preference
 * (CameraPrefClickListener); an interstitial shows on load only while it is in front.
 */
public class Backs extends Activity {

    InterstitialAd interstitialAd;
    /**
     * 0 while the screen is in front; a loaded interstitial shows only then.
     */
    int adState = 0;
    ImageView imageview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backs);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new BacksInterstitialAdListener(Backs.this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        imageview1 = (ImageView) findViewById(R.id.imageview1);
        imageview1.setOnClickListener(new CameraPrefClickListener(Backs.this));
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
