/*
 * Runs a sticker-and-text editor over a framed picture. onCreate builds a full-screen layout with
 * an ad banner, a banner image chosen by the "banner" extra, and a fixed base picture, then user
 * actions add bitmap layers to the DraggableImageView. Layers come from bundled drawables (the st
 * and stck handlers), from a cropped photo whose path is read from shared preferences under
 * request 6, and from typed text under request 12, which is styled in a dialog and rendered to a
 * bitmap. setwall, set and the sticker handlers switch which of the three panels mainScroll,
 * stickerScroll and textOptionsLayout is visible. shares and set first write the iv_gesture1 frame
 * to external storage through saveComposedPicture, then send the file or pass its path to the live
 * wallpaper through preferences.
 */
package foru.love.stickers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.image.loader.ColorListener;
import com.ktmt.vlcamera.image.loader.ImageLoader;
import com.ktmt.vlcamera.layer.BitmapLayer;
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.custom.EditorBaseActivity;

import java.io.File;
import java.io.FileOutputStream;

public class AppFrbgSimpleActivity extends EditorBaseActivity implements
		OnClickListener, ColorPickerListener {

	/**
	 * Request code for CropActivity. onActivityResult compares the incoming request code with this
	 * value and also checks that it still equals 6 before it reads the cropped path.
	 */
	private static int cropRequestCode = 6;

	/**
	 * Type codes for flip(Bitmap, int): 1 mirrors top to bottom, and 2 (flipHorizontal below)
	 * mirrors left to right.
	 */
	private static int flipVertical = 1;

	private static final String[] publishPermissions = { "publish_stream" };

	private static int defaultRequestCode = 111;

	/**
	 * Holds the base picture decoded from sbt in onCreate. It stays null if setImageBitmap threw,
	 * because the assignment comes after that call.
	 */
	private Bitmap currentBitmap;

	/**
	 * Last font picked in the text dialog. It is static, so it outlives the dialog and this
	 * activity instance, and it sits alongside selectedFontName, which holds the matching asset
	 * name.
	 */
	public static Typeface customTypeface;
	public static String selectedFontName;

	LinearLayout textLayout, textOptionsLayout;
	TextView textView;

	/**
	 * Colour last delivered to onColorSelected. Both pickers in the text dialog also open with
	 * this colour, and because it is static a new instance of this editor starts from the last
	 * pick.
	 */
	public static int textColor = 0;

	public static int textSize = 18;

	private static int flipHorizontal = 2;

	ImageLoader imageLoader;
	DraggableImageView editImageView;
	HorizontalScrollView mainScroll, stickerScroll;

	/**
	 * Frame that saveComposedPicture renders into the saved JPEG. gestureLayout2 is looked up from
	 * the same iv_gesture1 id in onCreate, so both fields point at one view.
	 */
	FrameLayout gestureLayout1;
	public FrameLayout gestureLayout2;

	public static double tinyStep = 0.01;

	AdView adView;

	ImageView bannerImage;

	private SparseArray sparseCache;

	/**
	 * Routes the next picked colour. A value of 0 sends it to the text and -1 sends it to the
	 * shadow. Each of the two dialog buttons sets this just before its picker opens.
	 */
	int colorMode = 0;
	/**
	 * Name of the last picture written by saveComposedPicture, or null after a failed save. shares
	 * and set rebuild the full path from this name and folderName.
	 */
	String fileName;
	/**
	 * Passed to both pickers of the text dialog as their colour-change listener.
	 */
	ColorListener colorListener = new ActivityBoundListener(
			AppFrbgSimpleActivity.this);
	Button facebookButton ;

	private float scaleFactor = 1.f, rotationAngle = 0.0f;
	Bitmap backgroundBitmap = null;
	private Bitmap tempBitmap = null;
	/**
	 * Both defaults are replaced in onCreate. folderName becomes the app name and names the
	 * storage folder, and packageName becomes the application id.
	 */
	String folderName = "examplestudio";
	String packageName = "examplestudio";

	private int cropCounter = 1;

	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	int touchMode = 0;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDistance = 1f;

	/**
	 * The activity itself, kept as a final field so that the anonymous listeners can use it as the
	 * parent of the text dialog.
	 */
	final Context context = this;

	/**
	 * Used by the button1 picker in onCreate to read the editor's current selection colour.
	 */
	public final DraggableImageView getEditImageView() {
		return editImageView;
	}

	// Returns a new bitmap holding a pixel-by-pixel copy of the given one.
	private static Bitmap copyBitmap(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		// The buffer needs width*height ints. For example, a 1000x500 source takes 500,000 ints
		// (about 2 MB) on top of the copy itself. getConfig gives the copy the same pixel format
		// as the source.
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		Bitmap copy = Bitmap.createBitmap(width, height, source.getConfig());
		copy.setPixels(pixels, 0, width, 0, 0, width, height);
		return copy;
	}

	/**
	 * Returns a mirrored copy of src made by createBitmap with a scale matrix, and src itself is
	 * not changed. The filter flag smooths the result. Example: for a horizontal flip of a
	 * 100-wide bitmap, scale -1 maps x to -x and createBitmap shifts the bounds back into 0..99,
	 * so the pixel at x=0 lands at x=99.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		Matrix matrix = new Matrix();
		// if vertical
		if (type == flipVertical) {
			// y = y * -1
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if (type == flipHorizontal) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
			// unknown type
		} else {
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	@Override
	public final void onColorSelected(final int color) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// commit writes the colour under "color" synchronously, before the static textColor is
		// updated and before the text view is touched.
		prefs.edit().putInt("color", color).commit();
		AppFrbgSimpleActivity.textColor = color;

		// colorMode 0 means the text colour. Any other value (the shadow button sets -1) puts the
		// colour into a shadow with radius 1 and offset 1,1. textView is only assigned when the
		// text dialog is built: the picker of button1 can answer before that.
		if (textView == null)
			return;
		if (colorMode == 0)
			textView.setTextColor(AppFrbgSimpleActivity.textColor);
		else
			textView.setShadowLayer(1, 1, 1, AppFrbgSimpleActivity.textColor);

	}

	/**
	 * Removes whatever layer DraggableImageView has selected. invalidate then makes the next frame
	 * draw without it.
	 */
	public void delete(View view) {
		editImageView.removeSelectedLayer();
		editImageView.invalidate();

	}

	/**
	 * Enables the editor and opens CropActivity. The result returns to onActivityResult under
	 * request 6, which reads the cropped file path from the "Score" preferences rather than from
	 * the returned intent.
	 */
	public void addphotos(View view) {
		editImageView.setEnabled(true);
		Intent i = new Intent(AppFrbgSimpleActivity.this, CropActivity.class);
		startActivityForResult(i, cropRequestCode);

	}

	/**
	 * Replaces the selected layer with a horizontally mirrored copy. The bitmap is read before
	 * removeSelectedLayer drops the layer, then the copy is added as a new BitmapLayer and the
	 * view is redrawn.
	 */
	public void flip(View view) {
		Bitmap bmp = null;
		try {
			// With no selected layer, reading currentLayer or its bitmap leads to an exception.
			// The catch below ends the method, so no layer is removed or added.
			BitmapLayer layer = editImageView.currentLayer;
			bmp = layer.bitmap;

			bmp = flip(bmp, flipHorizontal);
			editImageView.removeSelectedLayer();
			editImageView.invalidate();

			BitmapLayer flippedLayer = new BitmapLayer(bmp);
			editImageView.addLayer(flippedLayer);
			editImageView.invalidate();

		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {

	}

	private int downX = 0;
	private int downY = 0;
	/**
	 * Text shown in the text dialog's preview. It is replaced by the "hindi" extra returned under
	 * request 12.
	 */
	String stickerText = "Hindi";
	int state = 0;

	/**
	 * Builds the editor screen in order: window flags, layout, ad banner, banner image from the
	 * extras, base picture, panel visibility, then the listeners for button1 and the facebook
	 * button.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, otherwise the platform throws. The
		// fullscreen flag then hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.appfrbgsimpleactivity);

		imageLoader = new ImageLoader(this);

		editImageView = (DraggableImageView) findViewById(R.id.edit_imageview);

		// The banner ad is created in code, appended as the last child of rootViewGroup, and a
		// single ad request is loaded right away.
		adView = new AdView(this);
	    adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdListener(new AdListenerBase(this));

	    LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    layout.addView(adView, params);
	        
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	    adView.loadAd(adRequestBuilder.build());
	    
	    facebookButton=(Button)findViewById(R.id.facebook);
		sparseCache = new SparseArray();

		// Saved pictures therefore go to <external storage>/<app name>/, and shares and set look
		// there too.
		folderName = getString(R.string.app_name);
		packageName = getPackageName();

		gestureLayout1 = (FrameLayout) this.findViewById(R.id.iv_gesture1);
		bannerImage = (ImageView) this.findViewById(R.id.imageView1);

		// The editor starts disabled. Adding a sticker, text or cropped photo enables it, and so
		// do setwall and addphotos.
		editImageView.setEnabled(false);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 when "banner" is missing. Zero, or any value outside 1..35, leaves
			// bannerImage without a background. Example: banner 7 matches the seventh branch and
			// sets sb7.
			int banner = bundle.getInt("banner");
			if (banner == 1)
				bannerImage.setBackgroundResource(R.drawable.sb1);
			else if (banner == 2)
				bannerImage.setBackgroundResource(R.drawable.sb2);
			else if (banner == 3)
				bannerImage.setBackgroundResource(R.drawable.sb3);

			else if (banner == 4)
				bannerImage.setBackgroundResource(R.drawable.sb4);

			else if (banner == 5)
				bannerImage.setBackgroundResource(R.drawable.sb5);

			else if (banner == 6)
				bannerImage.setBackgroundResource(R.drawable.sb6);
			else if (banner == 7)
				bannerImage.setBackgroundResource(R.drawable.sb7);
			else if (banner == 8)
				bannerImage.setBackgroundResource(R.drawable.sb8);
			else if (banner == 9)
				bannerImage.setBackgroundResource(R.drawable.sb9);
			else if (banner == 10)
				bannerImage.setBackgroundResource(R.drawable.sb10);
			else if (banner == 11)
				bannerImage.setBackgroundResource(R.drawable.sb11);
			else if (banner == 12)
				bannerImage.setBackgroundResource(R.drawable.sb12);
			else if (banner == 13)
				bannerImage.setBackgroundResource(R.drawable.sb13);
			else if (banner == 14)
				bannerImage.setBackgroundResource(R.drawable.sb14);
			else if (banner == 15)
				bannerImage.setBackgroundResource(R.drawable.sb15);
			else if (banner == 16)
				bannerImage.setBackgroundResource(R.drawable.sb16);
			else if (banner == 17)
				bannerImage.setBackgroundResource(R.drawable.sb17);
			else if (banner == 18)
				bannerImage.setBackgroundResource(R.drawable.sb18);
			else if (banner == 19)
				bannerImage.setBackgroundResource(R.drawable.sb19);
			else if (banner == 20)
				bannerImage.setBackgroundResource(R.drawable.sb20);
			else if (banner == 21)
				bannerImage.setBackgroundResource(R.drawable.sb21);
			else if (banner == 22)
				bannerImage.setBackgroundResource(R.drawable.sb22);
			else if (banner == 23)
				bannerImage.setBackgroundResource(R.drawable.sb23);
			else if (banner == 24)
				bannerImage.setBackgroundResource(R.drawable.sb24);
			
			else if (banner == 25)
				bannerImage.setBackgroundResource(R.drawable.sb25);
			else if (banner == 26)
				bannerImage.setBackgroundResource(R.drawable.sb26);
			else if (banner == 27)
				bannerImage.setBackgroundResource(R.drawable.sb27);
			else if (banner == 28)
				bannerImage.setBackgroundResource(R.drawable.sb28);
			else if (banner == 29)
				bannerImage.setBackgroundResource(R.drawable.sb29);
			else if (banner == 30)
				bannerImage.setBackgroundResource(R.drawable.sb30);
			// A separate chain handles 31..35. Values 1..30, already matched above, also pass
			// through it but match none of its branches.
			if (banner == 31)
				bannerImage.setBackgroundResource(R.drawable.sb31);
			else if (banner == 32)
				bannerImage.setBackgroundResource(R.drawable.sb32);
			else if (banner == 33)
				bannerImage.setBackgroundResource(R.drawable.sb33);
			else if (banner == 34)
				bannerImage.setBackgroundResource(R.drawable.sb34);
			else if (banner == 35)
				bannerImage.setBackgroundResource(R.drawable.sb35);

		}

		{
			// The base picture is always sbt, whatever the extras hold. The banner extra only
			// changes bannerImage.
			Bitmap basePicture = BitmapFactory.decodeResource(getResources(),
					R.drawable.sbt);
			try {
				editImageView.setImageBitmap(basePicture);
				currentBitmap = basePicture;
			} catch (Exception e) {
				Log.v("EditActivityHelper", "some error occur");
				e.printStackTrace();
			}
		}

		Log.i("EditActivityHelper", "display ok");

		// Start state: the sticker strip is visible, and the main strip and the text options are
		// hidden.
		mainScroll = (HorizontalScrollView) findViewById(R.id.scroll);
		stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);
		textOptionsLayout = (LinearLayout) findViewById(R.id.lineartxt);
		textOptionsLayout.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.VISIBLE);
		mainScroll.setVisibility(View.INVISIBLE);
		gestureLayout2 = (FrameLayout) this.findViewById(R.id.iv_gesture1);
		// button1 opens a colour picker seeded with the editor's current selection colour. No
		// change listener is set here, unlike the pickers in the text dialog.
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {

				final ColorPickerDialog dialog = new ColorPickerDialog(
						AppFrbgSimpleActivity.this, AppFrbgSimpleActivity.this
								.getEditImageView().getSelectionColor());
				dialog.setAlphaSliderVisible(true);
				dialog.setHexValueEnabled(true);
				dialog.show();
			}
		});

		// The facebook button runs the same save-and-send path as shares.
		facebookButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				shares(view);
			}
		});
		
	}

	/**
	 * Only closes this activity.
	 */
	public void rate(View view) {
		
		finish();
	}

	/**
	 * Saves the composed picture and sends it, <external storage>/<folderName>/<fileName>, as an
	 * image/jpg attachment through the system chooser. folderName is the app name set in
	 * onCreate. A failed save is told by a toast; any later exception is swallowed.
	 */
	public void shares(View view) 
	{
		// The saved name is kept in the fileName field, and the File below is rebuilt from
		// folderName, the same folder saveComposedPicture wrote to.
		fileName = saveComposedPicture(gestureLayout1, folderName);
		if (fileName == null)
			return;
		try {
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("image/jpg");
			
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,("https://play.google.com/store/search?q=" + getPackageName()));
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Sample Apps");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Thanks");
			File savedFile = new File( Environment.getExternalStorageDirectory()+"/"+folderName+"/", fileName);

			Uri uri = Uri.fromFile(savedFile);
			Log.d("imageopen",""+fileName);
			emailIntent.putExtra(Intent.EXTRA_STREAM, uri); 
			startActivity(Intent.createChooser(emailIntent, "Send Email"));
		} catch (Exception e2) {
		}

	}

	/**
	 * Returns to sticker mode. It shows the sticker strip again after a sticker handler has hidden
	 * it, hides the other two panels and enables the editor.
	 */
	public void setwall(View view) {
		editImageView.setEnabled(true);
		stickerScroll.setVisibility(View.VISIBLE);
		textOptionsLayout.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the text options. It stores the wallpaper settings in "cube2settings": "is" = false,
	 * "set_background" = "paths", and "pathsownkiss" and "ownkiss" = the full path of the saved
	 * composed picture. It then opens the live-wallpaper screen. A picture that could not be saved
	 * stores and opens nothing.
	 */
	@SuppressLint("NewApi")
	public void set(View view) {
		// The save and the panel switch both run before the null check, so the text options appear
		// even when saving failed.
		fileName = saveComposedPicture(gestureLayout1, folderName);
		editImageView.setEnabled(true);
		stickerScroll.setVisibility(View.INVISIBLE);
		textOptionsLayout.setVisibility(View.VISIBLE);
		mainScroll.setVisibility(View.INVISIBLE);
		if (fileName == null)
			return;
		// commit writes synchronously, so the values are stored before the wallpaper screen below
		// is started.
		Editor e = getSharedPreferences(
				"cube2settings", MODE_PRIVATE).edit();
		e.putBoolean("is", false);
		e.putString("set_background", "paths");
		String picturePath = Environment.getExternalStorageDirectory() + "/" + folderName + "/"
				+ fileName;
		e.putString("pathsownkiss", picturePath);
		e.putString("ownkiss", picturePath);
		e.commit();
		Intent intent = new Intent();
		try {
			// From API 16 on, the change-live-wallpaper screen opens with HuntFallWallpaper
			// preset, and the ComponentName uses this class's Java package as its package. If no
			// activity handles that action, the general live wallpaper chooser opens instead.
			// Older versions go straight to the chooser and show a toast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(AppFrbgSimpleActivity.class.getPackage()
								.getName(), HuntFallWallpaper.class.getCanonicalName()));
				try {
				startActivityForResult(intent, 0);
				} catch (ActivityNotFoundException e5) {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);
				}
			}
			else
			{
			    try {
			    Intent i = new Intent();
			    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			    startActivity(i);
			    Toast.makeText(getApplicationContext(),"Set Live Wallpaper",Toast.LENGTH_SHORT).show();
			    } catch (ActivityNotFoundException e6) {}
			}
		} catch (Exception e2) {
		}
	}

	/**
	 * Saves the composed picture (the iv_gesture1 frame with banner, picture and layers) as
	 * <external storage>/<folder>/<current millis>.jpg, as GestureImageActivity.setwall does, so
	 * that shares and set of both editors hand on a real file. Returns the file's name, or null
	 * when nothing could be saved.
	 */
	static String saveComposedPicture(View frame, String folder) {
		// The name comes from the clock in milliseconds; for example, a reading of 1234 gives
		// "1234.jpg".
		String name = Long.toString(System.currentTimeMillis()) + ".jpg";
		// The drawing cache renders the frame and all its children (banner, picture and layers)
		// into one bitmap. getDrawingCache can return null for a view that is not laid out, and
		// compress then throws into the catch below.
		frame.setDrawingCacheEnabled(true);
		Bitmap bitmap = frame.getDrawingCache();
		try {
			File dir = new File(Environment.getExternalStorageDirectory() + "/" + folder + "/");
			// The result of mkdirs is not needed. If the folder exists it does nothing, and if it
			// cannot be made the stream constructor throws.
			dir.mkdirs();
			// try-with-resources closes the stream even when compress throws. A quality of 100 is
			// the highest JPEG quality.
			try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(frame.getContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
			name = null;
		}
		// Turning the cache off releases its bitmap, so this must come after compress. The caller
		// gets only the name, not the bitmap.
		frame.setDrawingCacheEnabled(false);
		return name;
	}

	/**
	 * Opens the typing screen; its text comes back under request 12 in onActivityResult.
	 */
	public void text(View view) {
		startActivityForResult(new Intent(this, MainActivityT.class), 12);
	}

	/**
	 * Handles two requests: 12 brings typed text and opens the styling dialog, and 6 brings a
	 * cropped photo. Other codes, and any result other than RESULT_OK, do nothing after the super
	 * call.
	 */
	@Override
	protected void onActivityResult(final int requestCode,final int resultCode,final Intent intent) {
		
		super.onActivityResult(requestCode, resultCode, intent);
		if ((resultCode == Activity.RESULT_OK) && (requestCode == 12))
		{
			// The typed text arrives in the "hindi" extra. textLayout and textView are reassigned
			// from each new dialog, so onColorSelected and the font handlers act on the most
			// recent one.
			stickerText = intent.getExtras().getString("hindi");

			final Dialog dialog = new Dialog(context,
					android.R.style.Theme_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.drawtextcustom);

			textLayout = (LinearLayout) dialog.findViewById(R.id.lintext);
			textView = (TextView) dialog.findViewById(R.id.textView1);

			textView.setText(stickerText);
			final EditText editText = (EditText) dialog
					.findViewById(R.id.editText1);
			editText.setHint("Type text here...");
			// The dialog's own EditText is hidden because the text comes from the other screen.
			// The watcher added below copies its content into the preview only when someone types
			// into it.
			editText.setVisibility(View.INVISIBLE);
			final Button button = (Button) dialog.findViewById(R.id.button1);

			button.setText("Set a Font Color");
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// colorMode is set before the picker opens so that onColorSelected colours the
					// text itself.
					colorMode = 0;
					final int[] location = new int[2];
					final ColorPickerDialog dialog = new ColorPickerDialog(
							AppFrbgSimpleActivity.this, textColor);
					dialog.setAlphaSliderVisible(true);
					dialog.setHexValueEnabled(true);
					textLayout.getLocationInWindow(location);
					// The picker is anchored at textLayout's position in the window, read just
					// before by getLocationInWindow.
					dialog.show(textLayout, location[0], location[1]);
					dialog.setOnColorChangedListener(colorListener);

				}
			});

			final Button buttonShadow = (Button) dialog
					.findViewById(R.id.button2);
			buttonShadow.setText("Select Shadow Color");
			buttonShadow.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// -1 sends the next picked colour to the shadow. The picker still starts from
					// textColor, not from the current shadow colour.
					colorMode = -1;
					final int[] location = new int[2];
					final ColorPickerDialog dialog = new ColorPickerDialog(
							AppFrbgSimpleActivity.this, textColor);
					dialog.setAlphaSliderVisible(true);
					dialog.setHexValueEnabled(true);
					dialog.setOnColorChangedListener(colorListener);
					textLayout.getLocationInWindow(location);
					dialog.show(textLayout, location[0], location[1]);

				}
			});

			final ImageView ok = (ImageView) dialog.findViewById(R.id.ok);
			final ImageView cancel = (ImageView) dialog
					.findViewById(R.id.cancel);

			// Each of the eighteen labels txt1..txt18 shows a sample in its own font from
			// assets/txtN.ttf. Tapping a label loads that font again into the static
			// customTypeface, stores its name in selectedFontName and applies it to the preview
			// text.
			final TextView t1 = (TextView) dialog.findViewById(R.id.txt1);
			final Typeface typeface = Typeface.createFromAsset(getAssets(),
					"txt1.ttf");

			t1.setTypeface(typeface);
			t1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt1";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt1.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t2 = (TextView) dialog.findViewById(R.id.txt2);
			final Typeface typeface2 = Typeface.createFromAsset(getAssets(),
					"txt2.ttf");
			t2.setTypeface(typeface2);
			t2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt2";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt2.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			// Same pattern as t1 and t2 with txt3.ttf. A label loads its asset twice: once for its
			// own sample and once on each tap.
			final TextView t3 = (TextView) dialog.findViewById(R.id.txt3);
			final Typeface typeface3 = Typeface.createFromAsset(getAssets(),
					"txt3.ttf");
			t3.setTypeface(typeface3);

			t3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt3";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt3.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t4 = (TextView) dialog.findViewById(R.id.txt4);
			final Typeface typeface4 = Typeface.createFromAsset(getAssets(),
					"txt4.ttf");
			t4.setTypeface(typeface4);
			t4.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt4";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt4.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t5 = (TextView) dialog.findViewById(R.id.txt5);
			final Typeface typeface5 = Typeface.createFromAsset(getAssets(),
					"txt5.ttf");
			t5.setTypeface(typeface5);
			t5.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt5";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt5.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t6 = (TextView) dialog.findViewById(R.id.txt6);
			final Typeface typeface6 = Typeface.createFromAsset(getAssets(),
					"txt6.ttf");
			t6.setTypeface(typeface6);
			t6.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt6";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt6.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t7 = (TextView) dialog.findViewById(R.id.txt7);
			final Typeface typeface7 = Typeface.createFromAsset(getAssets(),
					"txt7.ttf");
			t7.setTypeface(typeface7);
			t7.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt7";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt7.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t8 = (TextView) dialog.findViewById(R.id.txt8);
			final Typeface typeface8 = Typeface.createFromAsset(getAssets(),
					"txt8.ttf");
			t8.setTypeface(typeface8);
			t8.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt8";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt8.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			// t9 to t18 repeat the pattern. The number in the label id, the asset file and the
			// stored name always match.
			final TextView t9 = (TextView) dialog.findViewById(R.id.txt9);
			final Typeface typeface9 = Typeface.createFromAsset(getAssets(),
					"txt9.ttf");
			t9.setTypeface(typeface9);
			t9.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt9";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt9.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t10 = (TextView) dialog.findViewById(R.id.txt10);
			final Typeface typeface10 = Typeface.createFromAsset(getAssets(),
					"txt10.ttf");
			t10.setTypeface(typeface10);
			t10.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt10";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt10.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t11 = (TextView) dialog.findViewById(R.id.txt11);
			final Typeface typeface11 = Typeface.createFromAsset(getAssets(),
					"txt11.ttf");
			t11.setTypeface(typeface11);
			t11.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt11";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt11.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t12 = (TextView) dialog.findViewById(R.id.txt12);
			final Typeface typeface12 = Typeface.createFromAsset(getAssets(),
					"txt12.ttf");
			t12.setTypeface(typeface12);
			t12.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt12";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt12.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t13 = (TextView) dialog.findViewById(R.id.txt13);
			final Typeface typeface13 = Typeface.createFromAsset(getAssets(),
					"txt13.ttf");
			t13.setTypeface(typeface13);
			t13.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt13";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt13.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t14 = (TextView) dialog.findViewById(R.id.txt14);
			final Typeface typeface14 = Typeface.createFromAsset(getAssets(),
					"txt14.ttf");
			t14.setTypeface(typeface14);
			t14.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt14";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt14.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t15 = (TextView) dialog.findViewById(R.id.txt15);
			final Typeface typeface15 = Typeface.createFromAsset(getAssets(),
					"txt15.ttf");
			t15.setTypeface(typeface15);

			t15.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt15";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt15.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t16 = (TextView) dialog.findViewById(R.id.txt16);
			final Typeface typeface16 = Typeface.createFromAsset(getAssets(),
					"txt16.ttf");
			t16.setTypeface(typeface16);
			t16.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt16";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt16.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t17 = (TextView) dialog.findViewById(R.id.txt17);
			final Typeface typeface17 = Typeface.createFromAsset(getAssets(),
					"txt17.ttf");
			t17.setTypeface(typeface17);
			t17.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt17";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt17.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			final TextView t18 = (TextView) dialog.findViewById(R.id.txt18);
			final Typeface typeface18 = Typeface.createFromAsset(getAssets(),
					"txt18.ttf");
			t18.setTypeface(typeface18);
			t18.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedFontName = "txt18";
					customTypeface = Typeface.createFromAsset(getAssets(),
							"txt18.ttf");

					textView.setTypeface(customTypeface);

				}
			});

			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Render the styled text into a bitmap and add it as a layer.
					textLayout.setDrawingCacheEnabled(true);
					// The cache is copied before it is turned off, because turning it off destroys
					// the cached bitmap. The copy has textLayout's laid-out size and carries the
					// text, colour, shadow and font exactly as previewed.
					Bitmap bitmap = copyBitmap(textLayout.getDrawingCache());
					textLayout.setDrawingCacheEnabled(false);

					editImageView.setEnabled(true);
					BitmapLayer layer = new BitmapLayer(bitmap);
					editImageView.addLayer(layer);
					editImageView.invalidate();
					dialog.dismiss();
				}
			});

			// Closes the dialog without adding a layer. Colour and font choices stay in the static
			// fields.
			cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();

				}
			});

			// Mirrors any typing in the EditText into the preview text. Only onTextChanged acts,
			// and the other two callbacks are empty.
			editText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					textView.setText(editText.getText());

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			// Nothing is added to the editor until ok is pressed.
			dialog.show();
		}

		// While cropRequestCode is 6, this test reduces to request 6 with RESULT_OK.
		if ((cropRequestCode == 6) && (resultCode == Activity.RESULT_OK)
				&& (requestCode == cropRequestCode))
		{
			final SharedPreferences pref = getSharedPreferences("Score",
					MODE_PRIVATE);
			pref.getInt("new", 3);
			// The cropped path is read from "cpath" in the "Score" preferences. The default "3"
			// has length 1 and fails the test below, as does any string of three characters or
			// fewer. For example, "/sdcard/a.jpg" passes.
			String croppedPath = pref.getString("cpath", "3");

			if (croppedPath.length() > 3)
			{

				// decodeFile loads the file at full size, and the photo becomes a new layer. The
				// sticker strip keeps whatever visibility it had.
				Bitmap bitmap = BitmapFactory.decodeFile(croppedPath);
				editImageView.setEnabled(true);
				textOptionsLayout.setVisibility(View.INVISIBLE);
				mainScroll.setVisibility(View.INVISIBLE);
				BitmapLayer layer = new BitmapLayer(bitmap);
				this.getEditImageView().addLayer(layer);
				this.getEditImageView().invalidate();

			}
		}

	}

	public static int innx = 0;

	/**
	 * Adds sticker p1 as a new layer. It hides the sticker strip, enables the editor that onCreate
	 * left disabled, decodes the drawable and redraws. Most st and stck methods below repeat these
	 * steps with another drawable, and setwall shows the strip again for the next pick.
	 */
	public void st1(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		// decodeResource scales by screen density. For example, a 100-pixel image in an mdpi
		// folder decodes to 200 pixels on an xhdpi screen.
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p1);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		// invalidate only schedules a redraw, so the layer shows on the next frame.
		editImageView.invalidate();

	}
	
	public void st2(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p2);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st3(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p3);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st4(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p4);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st5(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p5);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st6(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p6);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st7(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p7);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st8(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p8);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st9(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p9);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	/**
	 * st1 to st40 map one to one onto the drawables p1 to p40.
	 */
	public void st10(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p10);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st11(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p11);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st12(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p12);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st13(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p13);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st14(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p14);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st15(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p15);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st16(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p16);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st17(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p17);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st18(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p18);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st19(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p19);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st20(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p20);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st21(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p21);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st22(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p22);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st23(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p23);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st24(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p24);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st25(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p25);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st26(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p26);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st27(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p27);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st28(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p28);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st29(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p29);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st30(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p30);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();

	}
	
	public void st31(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);

		Bitmap bitmap = null;

		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p31);

		BitmapLayer layer = new BitmapLayer(bitmap);

		editImageView.addLayer(layer);
		editImageView.invalidate();
	}
		
	public void st32(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p32);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st33(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p33);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st34(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p34);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st35(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p35);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st36(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p36);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st37(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p37);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st38(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p38);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st39(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p39);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	public void st40(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.p40);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		
	}
	
	/**
	 * From st41 the drawables are love images: st41 to st44 use love1a to love4a.
	 */
	public void st41(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love1a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	
	public void st42(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love2a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st43(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love3a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st44(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love4a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st45(View v) {
	}
	/**
	 * st46 to st50 use love6a, love12a, love8a, love9a and love20a in that order, so the drawable
	 * number does not follow the method number.
	 */
	public void st46(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love6a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st47(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love12a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st48(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love8a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st49(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love9a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	public void st50(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.love20a);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
	}
	
	/**
	 * stck1 to stck6 add ck1 to ck6 in the same way and hide the same stickerScroll strip.
	 */
	public void stck1(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ck1);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		}

	public void stck2(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ck2);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		}

	public void stck3(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ck3);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		} 	

	public void stck4(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ck4);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		} 	

	public void stck5(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
			editImageView.setEnabled(true);

			Bitmap bitmap = null;

			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ck5);

			BitmapLayer layer = new BitmapLayer(bitmap);

			editImageView.addLayer(layer);
			editImageView.invalidate();
		} 	
	public void stck6(View v) {
			stickerScroll.setVisibility(View.INVISIBLE);
					editImageView.setEnabled(true);

					Bitmap bitmap = null;

					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.ck6);

					BitmapLayer layer = new BitmapLayer(bitmap);

					editImageView.addLayer(layer);
					editImageView.invalidate();
				} 	
}
