/*
 * Shows a help screen, swapping in one of eight language layouts when the starting intent carries
 * a "paramName" extra naming that language. Only when extras are present does it add a banner ad
 * to the layout's rootViewGroup and create an interstitial with its own listener. The interstitial
 * is not loaded on creation; a load is requested only when the back key is pressed, just before
 * the activity finishes.
 */
package foru.love.stickers;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HelpMainActivityT extends Activity {

    AdView bannerAd;
    InterstitialAd interstitialAd = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This default layout stays when there are no extras or the language name matches none of
        // the eight cases.
        setContentView(R.layout.helps);

        Bundle extras = getIntent().getExtras();

        // Pick the help layout for the requested language
        if(extras !=null)
        {
            // When extras exist, paramName must be present, because equals is called on it
            // directly.
            String my_language = extras.getString("paramName");
              if(my_language.equals("Telugu")){
                  setContentView(R.layout.telugu);
              }else if(my_language.equals("Bangla")){
                  setContentView(R.layout.bengali);
              }else if(my_language.equals("Gujarati")){
                  setContentView(R.layout.gujaranth);
              }else if(my_language.equals("Tamil")){
                  setContentView(R.layout.tamil);
              }else if(my_language.equals("Oriya")){
                  setContentView(R.layout.oriya);
              }else  if(my_language.equals("Kannada")){
                  setContentView(R.layout.kanada);
              }else  if(my_language.equals("Malayalam")){
                  setContentView(R.layout.malayalam);
              }else  if(my_language.equals("Punjabi")){
                  setContentView(R.layout.punjab);
              }
            // The banner is built after the final layout is set because findViewById below
            // searches that layout. Every language layout must therefore contain a LinearLayout
            // with id rootViewGroup.
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.setAdListener(new AdListenerBase(this));

            LinearLayout appLayout = (LinearLayout) findViewById(R.id.rootViewGroup);
            RelativeLayout.LayoutParams bannerParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            appLayout.addView(bannerAd,bannerParams);

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
            // Without extras this stays null, which onKeyDown checks before requesting a load.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
            interstitialAd.setAdListener(new HelpInterstitialListener(HelpMainActivityT.this,this));
        }


    }


    /**
     * The back key starts an interstitial load, when extras were present to create one, and then
     * finishes. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitialAd != null)
                interstitialAd.loadAd(new AdRequest.Builder().build());
            finish();

        }

        return false;
    }
}
