/*
 * Loads an interstitial through BacksInterstitialAdListener, then makes imageview1 clickable with
 * CameraPrefClickListener. The listener gets this activity and, per the class comment, stores the
 * camera preference.
 */
package foru.love.stickers;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * Opened from the settings screen: its imageview1 stores the camera preference
 * (CameraPrefClickListener); an interstitial shows on load only while it is in front.
 */
public class Backs extends InterstitialActivity {

    ImageView imageview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backs);

        loadInterstitial(new BacksInterstitialAdListener(Backs.this, this));

        imageview1 = (ImageView) findViewById(R.id.imageview1);
        imageview1.setOnClickListener(new CameraPrefClickListener(Backs.this));
    }
}
