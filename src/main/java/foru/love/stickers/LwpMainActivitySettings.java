/*
 * Runs the main settings and menu screen of the live wallpaper app. It adds a banner ad, creates
 * and loads an interstitial, and reads the shake, stars-fall and fall-direction settings from the
 * "cube2settings" preferences to label their buttons. Clicks on those buttons go to separate
 * listener classes. Most navigation methods check the interstitial first: if it is loaded and
 * adDisabled is 0, they show it and store a target code in pendingAdTarget instead of opening the
 * screen. Other methods open store pages or the wallpaper preview. The shake label is refreshed
 * whenever the activity pauses or resumes and whenever the preferences change.
 */
package foru.love.stickers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LwpMainActivitySettings extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener   {


	AdView bannerAd;
	InterstitialAd interstitialAd = null;
	/**
	 * Ads may be shown only while this is 0; the back key sets it to 11 so no interstitial appears
	 * while the screen is finishing.
	 */
	int adDisabled = 0;
	/**
	 * showInterstitialAd shows an ad only while this is 1 and then resets it to 0.
	 */
	int adPending = 0;
	/**
	 * Records which screen was asked for when an ad was shown instead: 2 AppsGallerySocial, 3
	 * TBDGestureImageActivity, 4 SMSAndroidListViewActivity, 5 AppsGallerySocial2, 7 FrLoadTree.
	 */
	int pendingAdTarget = 0;
	int toggleState = 1;
	Button shakeButton;
	Button starsButton;
	Button fallDirectionButton;
	String shakeMode = "h";
	String fallsMode = "h";
	String fallDirection = "h";
	String starsMode = "h";
	String moreMode = "h";
	private Button gestureImageButton;
	private Button imageMapButton;
	private Button moreButton;

	String imageUrlOne = "http://images.example/one.jpg";
	String imageUrlTwo = "http://images.example/two.jpg";
	String imageUrlThree = "http://images.example/three.jpg";
	String imageUrlFour = "http://images.example/four.jpg";
	String imageUrlFive = "http://images.example/five.jpg";



	/**
	 * When adPending is 1, this shows the ad if ads are allowed and clears the flag either way;
	 * otherwise it requests a new load. Any exception, such as a call before interstitialAd
	 * exists, is ignored.
	 */
	private void showInterstitialAd(){
		try{
			if(adPending == 1){
				if(adDisabled == 0){
					interstitialAd.show();

				}
				adPending = 0;	
			}else{
				AdRequest adRequest = new AdRequest.Builder()
				.build();
				interstitialAd.loadAd(adRequest);
			}	
		}catch(Exception e){

		}
	}
	/**
	 * Opens the preview for this app's wallpaper on API 16 and later, or the generic chooser
	 * before that or where the preview is missing.
	 */
	public void applywall(View view){
		Intent intent = null;
		try{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
				intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

				// Names HuntFallWallpaper in the package of Backs as the wallpaper to preview.
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class.getPackage().getName(),
						HuntFallWallpaper.class.getCanonicalName()));

				try{
				startActivityForResult(intent, 0);
				}catch(ActivityNotFoundException e) {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);
				}

					
			} else {
				try{
				intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);
				Toast.makeText(getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
				}catch(ActivityNotFoundException e) {

				}
			}}
		catch(Exception e){
		}
	}
	/**
	 * A loaded interstitial, while adDisabled is 0, takes the place of navigation here, so only
	 * the target code is recorded. Otherwise the screen opens straight away and a new ad load is
	 * requested.
	 */
	public void banner(View view) {
		if(interstitialAd.isLoaded() && adDisabled == 0){
			interstitialAd.show();
			pendingAdTarget = 2;
		}else{
			Intent frameGal = new Intent(this, AppsGallerySocial.class);
			startActivity(frameGal);
			showInterstitialAd();
		}
	}

	/**
	 * Follows the same rule as banner, using target code 5 for AppsGallerySocial2.
	 */
	public void banner2(View view) {
		if(interstitialAd.isLoaded() && adDisabled == 0){
			interstitialAd.show();
			pendingAdTarget = 5;
		}else{
			Intent frameGall = new Intent(this, AppsGallerySocial2.class);
			startActivity(frameGall);
			showInterstitialAd();			
		}
	}
	/**
	 * Uses target code 7; unlike banner, the direct path opens FrLoadTree without requesting
	 * another ad load.
	 */
	public void creation(View view) {
		try{
			if(interstitialAd.isLoaded() && adDisabled == 0){
				interstitialAd.show();
				pendingAdTarget = 7;
			}else{
				Intent intent = new Intent().setClass(this, FrLoadTree.class);
				startActivity(intent);
			}			
		}catch(ActivityNotFoundException e) {

		}	  
	}
	/**
	 * Opens the store page of a fixed other package, using the market: scheme first and the https
	 * page if that throws.
	 */
	public void frames(View view) {
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=appw.ramzan.ramadanphotoframes"));
			startActivity(intent);

		}catch(Exception e){

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=appw.ramzan.ramadanphotoframes"));
			startActivity(intent);
		}
	}
	/**
	 * Always opens GaleryList first, then either shows a pending ad or requests a new load.
	 */
	public void galery(View view){
		try{
			Intent intent = new Intent().setClass(this, GaleryList.class);
			startActivity(intent);
			showInterstitialAd();
		}catch(ActivityNotFoundException e) {

		}	
	}
	/**
	 * Opens this app's own store page, with the same market-then-https fallback as world.
	 */
	public void nave(View v){
		String packageName=getPackageName();
		try{
			String url = "market://details?id="+packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
		catch (Exception ex) {
			String url = "https://play.google.com/store/apps/details?id="+packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or the request fails.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lwpactivity_main);	

		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new AdListenerBase(this));

		LinearLayout appLayout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams bannerParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		appLayout.addView(bannerAd,bannerParams);

		AdRequest adRequest = new AdRequest.Builder()
		.build();
		bannerAd.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		AdRequest adRequest2 = new AdRequest.Builder()
		.build();
		// The first interstitial load starts here, so the navigation methods can find a loaded ad
		// later.
		interstitialAd.loadAd(adRequest2);
		interstitialAd.setAdListener(new SettingsInterstitialAdListener(LwpMainActivitySettings.this,this));

		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
		// Any change to this preferences file, from any key, calls onSharedPreferenceChanged.
		settings.registerOnSharedPreferenceChangeListener(this);

		// Missing values default to "shake", "enable" and "down". A stored image path from
		// GestureImageActivity counts as not "shake".
		String mode = settings.getString("ownkiss", "shake");
		String stars = settings.getString("falls", "enable");
		String falldown = settings.getString("falldown", "down");
		shakeButton = (Button) findViewById(R.id.moresha);
		fallDirectionButton = (Button) findViewById(R.id.fallupdoown);
		starsButton = (Button) findViewById(R.id.fallenabele);
		if(mode.equals("shake")){
			shakeButton.setText("Disable Shake: Off");
			// Writing "shake" back makes the key exist even when it was read from the default.
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ownkiss", "shake");
			editor.commit();
		}else{
			shakeButton.setText("Enable Shake: On");
		}
		// For fall direction and stars fall, each label names the opposite of the stored setting;
		// the toggling itself is done by the listener classes.
		if(falldown.equals("down")){
			fallDirectionButton.setText("Fall Bottom to Top");
		}else{
			fallDirectionButton.setText("Fall Top to Bottom");
		}
		if(stars.equals("enable")){
			starsButton.setText("Disable Stars Fall");
		}else{
			starsButton.setText("Enable Stars Fall");
		}

		gestureImageButton = (Button) findViewById(R.id.btn_gestureimage);

		moreButton = (Button) findViewById(R.id.more);
		gestureImageButton.setOnClickListener(new GestureButtonClickListener(LwpMainActivitySettings.this));


		imageMapButton = (Button) findViewById(R.id.btn_imagemapgestureview);

		shakeButton.setOnClickListener(new ShakeToggleListener(LwpMainActivitySettings.this));

		starsButton.setOnClickListener(new StarsFallToggleListener(LwpMainActivitySettings.this));
		fallDirectionButton.setOnClickListener(new FallDirectionListener(LwpMainActivitySettings.this));


		// The More button goes through AdGateBacksListener rather than a method of this class.
		moreButton.setOnClickListener(new AdGateBacksListener(LwpMainActivitySettings.this));

		imageMapButton.setOnClickListener(new SelectPhotoClickListener(LwpMainActivitySettings.this));

	}

	/**
	 * Back sets adDisabled before finishing, so an ad event arriving later sees ads as disabled;
	 * false leaves the key event unconsumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adDisabled = 11;
			finish();
		}
		return false;
	}

	@Override
	protected void onPause() {

		// Re-reads "ownkiss" so the shake label matches any change made on another screen.
		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);

		String mode = settings.getString("ownkiss", "shake");
		shakeButton = (Button) findViewById(R.id.moresha);

		if(mode.equals("shake")){
			shakeButton.setText("Disable Shake: Off");
		}else{
			shakeButton.setText("Enable Shake: On");
		}
		super.onPause();
	}

	@Override
	protected void onResume() {

		// Repeats the onPause refresh when the screen returns to the foreground.
		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);

		String mode = settings.getString("ownkiss", "shake");
		shakeButton = (Button) findViewById(R.id.moresha);

		if(mode.equals("shake")){
			shakeButton.setText("Disable Shake: Off");
		}else{
			shakeButton.setText("Enable Shake: On");
		}
		super.onResume();
	}



	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPref, String key) {
		// Ignores sharedPref and key and re-reads the shake mode by file name, so changes to any
		// key refresh the same label.
		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);

		String mode = settings.getString("ownkiss", "shake");
		shakeButton = (Button) findViewById(R.id.moresha);

		if(mode.equals("shake")){
			shakeButton.setText("Disable Shake: Off");
		}else{
			shakeButton.setText("Enable Shake: On");
		}
	}

	/**
	 * Target code 3 opens TBDGestureImageActivity; the direct path requests no new ad load.
	 */
	public void setwalls(View view){
		if(interstitialAd.isLoaded() && adDisabled == 0){
			interstitialAd.show();
			pendingAdTarget = 3;
		}else{
			Intent intent = new Intent(LwpMainActivitySettings.this, TBDGestureImageActivity.class);
			startActivity(intent);
		}	 
	}
	/**
	 * Target code 4 opens SMSAndroidListViewActivity; like setwalls, it requests no new ad load.
	 */
	public void sms2(View view) {
		if(interstitialAd.isLoaded() && adDisabled == 0){
			interstitialAd.show();
			pendingAdTarget = 4;
		}else{
			Intent sms = new Intent(LwpMainActivitySettings.this, SMSAndroidListViewActivity.class);
			startActivity(sms);
		}
	}
	/**
	 * Performs the same store-page fallback as nave.
	 */
	public void world(View v){
		String packageName=getPackageName();
		try{
			String url = "market://details?id="+packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
		catch (Exception ex) {
			String url = "https://play.google.com/store/apps/details?id="+packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}
}
