/*
 * Drives TBDGestureImageActivity under Robolectric the way a user would. Buttons are found by
 * their visible text or content description, then clicked or tapped, and the main looper is
 * drained after each step so posted work finishes before anything is asserted. Pictures are
 * written as PNG temp files. They come back through a provider registered under the authority
 * "media": load sets its static path just before each pick, so every content Uri resolves to that
 * file. Assertions read the bitmaps held by ImageViews, the editor's layer list and the intents
 * recorded by the ShadowActivity.
 */
package foru.love.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.ktmt.vlcamera.layer.BitmapLayer;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsEditorTest {
  /** Media provider stand-in: answers every query with one _data row. */
  public static class Media extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance itself, so the test can only reach
     * it through a shared field; whatever value is here when the activity queries is what it
     * decodes.
     */
    static String path;
    public boolean onCreate() { return true; }
    /**
     * The Uri, projection, selection and sort order are all ignored, so any id, such as the
     * media/7 that load sends, yields one row holding path.
     */
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(new String[] {"_data"});
      c.addRow(new Object[] {path});
      return c;
    }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  TBDGestureImageActivity a;
  ShadowActivity sa;

  @Before
  public void setUp() {
    Robolectric.setupContentProvider(Media.class, "media");
    // setup() takes the activity through create, start, resume and visible, so its window has a
    // decor view for find to search.
    a = Robolectric.buildActivity(TBDGestureImageActivity.class).setup().get();
    sa = shadowOf(a);
  }

  /**
   * Depth-first, parent before children, first match in child order wins. TextViews match on their
   * text and other views on their content description. String.valueOf turns a missing description
   * into the text "null". When nothing matches the result is null, and click or tap then fail with
   * a NullPointerException.
   */
  static View find(View v, String label) {
    if (label.equals(String.valueOf(v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription()))) return v;
    // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
    // cast.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), label);
      if (f != null) return f;
    }
    return null;
  }

  /**
   * performClick calls the listener directly, skipping touch dispatch and hit-testing; tap is the
   * path that checks a finger can reach the view.
   */
  void click(String label) { find(a.getWindow().getDecorView(), label).performClick(); idle(); }
  /** A finger's tap at the centre of the labelled view, sent to the window as the screen sends it. */
  void tap(String label) {
    View v = find(a.getWindow().getDecorView(), label);
    int[] xy = new int[2];
    // The decor view sits at the window's origin, so window coordinates can be dispatched to it
    // unchanged; a view at (100, 40) sized 80x30 is hit at (140, 55).
    v.getLocationInWindow(xy);
    // Down then up, both through the whole hierarchy, so a view covered by another one or not
    // visible would not receive the click.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
      a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + v.getWidth() / 2f, xy[1] + v.getHeight() / 2f, 0));
    idle();
  }
  /**
   * Runs every task already due on the main looper, including ones queued by those tasks.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  /** A w x h PNG of 8-pixel squares in the given colours. */
  static String picture(int w, int h, int... colors) throws Exception {
    int[] px = new int[w * h];
    // Pixel i lies in column i % w and row i / w, and its colour index is (column/8 + row/8) mod
    // the colour count. For w = 420 and i = 850 that is row 2, column 10, giving (1 + 0) % 2 =
    // colors[1], so two colours give a checkerboard and one colour a flat picture.
    for (int i = 0; i < px.length; i++) px[i] = colors[(i % w / 8 + i / w / 8) % colors.length];
    File f = File.createTempFile("pic", ".png");
    try (FileOutputStream o = new FileOutputStream(f)) {
      // PNG is lossless, so decoded pixels equal the requested colours exactly, which the exact
      // equality checks in the tests depend on.
      Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    return f.getPath();
  }

  /** Picks the picture with the gallery or camera button; it comes back through the media provider. */
  void load(String button, String path) {
    Media.path = path;
    click(button);
    // getNextStartedActivity removes the picker intent from the queue, and receiveResult delivers
    // the result to the activity with the request code that intent was started with.
    sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    idle();
  }

  Bitmap shown(int id) { return shown((ImageView) a.findViewById(id)); }
  /**
   * Throws ClassCastException if the view holds anything other than a BitmapDrawable.
   */
  static Bitmap shown(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }
  List<BitmapLayer> layers() { return a.editImageView.layers; }
  /**
   * The centre pixel is written as a signed int, so a 4x3 red picture reads "4x3 -65536".
   */
  static String size(Bitmap b) { return b.getWidth() + "x" + b.getHeight() + " " + mid(b); }
  static int mid(Bitmap b) { return b.getPixel(b.getWidth() / 2, b.getHeight() / 2); }
  static int hash(Bitmap b) {
    int[] px = new int[b.getWidth() * b.getHeight()];
    b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    // Height is folded in so that bitmaps with the same pixel array but swapped dimensions, such
    // as 2x3 and 3x2, hash differently.
    return Arrays.hashCode(px) * 31 + b.getHeight();
  }

  @Test
  public void galleryAndCameraPicturesAreDecodedAtHalfSizeAndShown() throws Exception {
    load("Gallery", picture(8, 6, Color.RED));
    // An 8x6 file shows as 4x3; every dimension is halved.
    assertEquals("4x3 " + Color.RED, size(shown(R.id.iv_gesture)));
    load("Camera", picture(10, 4, Color.GREEN));
    assertEquals("5x2 " + Color.GREEN, size(shown(R.id.iv_gesture)));
    // A camera that gives only its thumbnail, under "data", and no Uri.
    click("Camera");
    // The result carries a bitmap extra but no data Uri, so the provider is never consulted.
    sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(new int[] {Color.BLUE, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888)));
    assertEquals("2x1 " + Color.BLUE, size(shown(R.id.iv_gesture)));
  }

  @Test
  public void everyEffectGivesItsOwnResultAndOtherModesComposite() throws Exception {
    // The scroll view's single child is the row holding one button per effect.
    ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.horizontalScrollView)).getChildAt(0);
    // Every effect is clicked once before any picture is loaded; the test fails if one of them
    // throws with no bitmap.
    for (int i = 0; i < strip.getChildCount(); i++) strip.getChildAt(i).performClick(); // no picture yet
    load("Gallery", picture(420, 380, Color.rgb(200, 60, 30), Color.rgb(40, 120, 220)));
    // Seeded with the original picture's hash, so an effect that changes nothing fails its add.
    Set<Integer> seen = new HashSet<>(Collections.singleton(hash(a.originalBitmap)));
    for (int i = 0; i < strip.getChildCount(); i++) {
      View b = strip.getChildAt(i);
      b.performClick();
      // Normal and Blur show the very same currentBitmap instance. Every other button must produce
      // a picture not seen before, and its text is the failure message.
      if (b.getId() == R.id.normals || b.getId() == R.id.blurs) assertSame(a.currentBitmap, shown(R.id.iv_gesture));
      else assertTrue(((TextView) b).getText().toString(), seen.add(hash(shown(R.id.iv_gesture))));
    }
    // With, say, 10 buttons, 8 new hashes plus the original give 9, one less than the button
    // count.
    assertEquals(strip.getChildCount() - 1, seen.size());
    // Other modes composite: blurred by blurRadius, under the overlay, key colour cleared.
    click("Blend");
    click("Blur");
    int blurred = hash(shown(R.id.imageView333));
    click("Normal");
    Bitmap plain = shown(R.id.imageView333);
    // The composite is built at the width of the imageView444 overlay view, not the picture's 420.
    assertEquals(a.findViewById(R.id.imageView444).getWidth(), plain.getWidth());
    assertNotEquals(hash(plain), blurred);
    assertEquals(255, Color.alpha(mid(plain)));
    load("Gallery", picture(16, 16, Color.rgb(224, 158, 58)));
    // A flat picture in exactly this colour leaves the composite's centre transparent; alpha up to
    // 1 is tolerated rather than requiring 0.
    assertTrue(Color.alpha(mid(shown(R.id.imageView333))) <= 1);
  }

  @Test
  public void backgroundsAndStripsShowWhatTheirButtonsName() {
    for (int i = 1; i <= 16; i++) {
      click("Background " + i);
      Bitmap bg = ((BitmapDrawable) a.findViewById(R.id.iv_gesture).getBackground()).getBitmap();
      // Buttons 1 to 6 use drawables bd1..bd6 and 7 to 16 use n7..n16; only centre pixels are
      // compared, not whole bitmaps.
      int res = a.getResources().getIdentifier(i <= 6 ? "bd" + i : "n" + i, "drawable", a.getPackageName());
      assertEquals(mid(BitmapFactory.decodeResource(a.getResources(), res)), mid(bg));
    }
    // main, effects, backgrounds, save, stickers, text strips (V visible, I invisible, - untouched); layer editing
    String[] table = {"Blend VVIIII false", "Frames VIVIII false", "Backgrounds VIVIII false", "Effects VVIIII false",
        "Filters VVIIII false", "Save VIIVII true", "Hide V---II false", "Stickers I---VI true", "Hide V---II false"};
    int[] ids = {R.id.scroll, R.id.horizontalScrollView, R.id.bgsScrollView, R.id.setsave, R.id.scrollstk, R.id.lineartxt};
    // Rows run in order and each starts from the state the previous click left, so Hide is checked
    // once after Save and once after Stickers.
    for (String t : table) {
      String[] row = t.split(" ");
      click(row[0]);
      StringBuilder got = new StringBuilder();
      for (int j = 0; j < 6; j++)
        got.append(row[1].charAt(j) == '-' ? '-' : a.findViewById(ids[j]).getVisibility() == View.VISIBLE ? 'V' : 'I');
      assertEquals(t, row[1] + " " + row[2], got + " " + a.editImageView.isEnabled());
    }
  }

  @Test
  public void stickersAddTheirOwnPictureAndFlipAndDeleteWork() {
    ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.scrollstk)).getChildAt(0);
    int n = 0;
    for (int i = 0; i < strip.getChildCount(); i++) {
      if (!(strip.getChildAt(i) instanceof ImageView)) continue;
      strip.getChildAt(i).performClick();
      // Each sticker click adds exactly one layer and makes it current; its centre pixel must
      // equal the centre of that button's own thumbnail.
      assertEquals(++n, layers().size());
      assertEquals(mid(shown((ImageView) strip.getChildAt(i))), mid(a.editImageView.currentLayer.bitmap));
    }
    assertEquals(43, n);
    click("More");
    assertEquals(43, layers().size());
    // Delete empties the whole list, not just the current layer.
    click("Delete");
    assertEquals(0, layers().size());
    click("Sticker p3");
    a.editImageView.addLayer(new BitmapLayer(Bitmap.createBitmap(new int[] {Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888)));
    click("Flip");
    assertEquals(1, layers().size());
    // Flip mirrors the current layer left to right: red|blue becomes blue|red, and the layer count
    // stays at 1.
    assertEquals(Color.BLUE, layers().get(0).bitmap.getPixel(0, 0));
  }

  @Test
  public void photoFromCropScreenBecomesALayer() throws Exception {
    click("Crop");
    // Crop starts an activity for result with request code 6.
    assertEquals(6, sa.getNextStartedActivityForResult().requestCode);
    click("Photo");
    Intent crop = sa.getNextStartedActivityForResult().intent;
    assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
    // The cropped picture's path is read from the "Score" preferences under "cpath", not from the
    // result intent, which is null here. commit() writes it before the result arrives.
    a.getSharedPreferences("Score", 0).edit().putString("cpath", picture(6, 6, Color.MAGENTA)).commit();
    sa.receiveResult(crop, Activity.RESULT_OK, null);
    assertEquals(Color.MAGENTA, mid(a.editImageView.currentLayer.bitmap));
  }

  /** Opens a ColorPickerDialog and picks a colour through its hex field and OK button. */
  static void pick(View opener, String hex) {
    opener.performClick();
    idle();
    Dialog d = ShadowDialog.getLatestDialog();
    // The ColorPickerView is the first child of the first child of the dialog's content frame; the
    // cast fails if that layout changes.
    ColorPickerView v = (ColorPickerView) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    v.hexField.setText(hex);
    v.okButton.performClick();
    idle();
    // OK must also dismiss the dialog.
    assertFalse(d.isShowing());
  }

  @Test
  public void textFromTypingScreenIsStyledInTheDialogAndAdded() {
    click("Text");
    ShadowActivity.IntentForResult typing = sa.getNextStartedActivityForResult();
    // Class name and request code 12 are checked together as one concatenated string.
    assertEquals(MainActivityT.class.getName() + 12, typing.intent.getComponent().getClassName() + typing.requestCode);
    sa.receiveResult(typing.intent, Activity.RESULT_OK, new Intent().putExtra("hindi", "नमस्ते"));
    idle();
    Dialog d = ShadowDialog.getLatestDialog();
    TextView preview = d.findViewById(R.id.textView1);
    assertEquals("नमस्ते", preview.getText().toString());
    d.findViewById(R.id.txt7).performClick();
    // Choosing a style writes the activity's static selectedText and textTypeface, and the preview
    // takes that same Typeface object.
    assertEquals("txt7", TBDGestureImageActivity.selectedText);
    assertSame(TBDGestureImageActivity.textTypeface, preview.getTypeface());
    // button1 sets the text colour and button2 the shadow colour.
    pick(d.findViewById(R.id.button1), "#FFFF0000");
    pick(d.findViewById(R.id.button2), "#FF0000FF");
    assertEquals(Color.RED, preview.getCurrentTextColor());
    assertEquals(Color.BLUE, preview.getShadowColor());
    ((TextView) d.findViewById(R.id.editText1)).setText("abc");
    // Editing the field updates the preview as it changes, with no extra step.
    assertEquals("abc", preview.getText().toString());
    d.findViewById(R.id.ok).performClick();
    assertFalse(d.isShowing());
    // OK turns the styled text into exactly one layer.
    assertEquals(1, layers().size());
    click("Text");
    // getNextStartedActivity also returns intents started for result.
    sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("hindi", "x"));
    idle();
    d = ShadowDialog.getLatestDialog();
    d.findViewById(R.id.cancel).performClick();
    assertFalse(d.isShowing());
    // Cancel closes the dialog without adding a layer.
    assertEquals(1, layers().size());
  }

  @Test
  public void colourButtonOpensPickerAnsweringTheActivity() {
    pick(find(a.getWindow().getDecorView(), "Colour"), "#FF00FF00");
    // The picker's answer lands in the activity's static selectedColor.
    assertEquals(Color.GREEN, TBDGestureImageActivity.selectedColor);
  }

  @Test
  public void shareAndLiveWallpaperUseTheSavedComposedPicture() {
    // Drops anything queued during setup, so the next started activity is the one these clicks
    // cause.
    sa.clearNextStartedActivities();
    click("Save");
    click("Share");
    // The share intent is wrapped in a chooser and read back from its EXTRA_INTENT.
    Intent share = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertNull(sa.getNextStartedActivity()); // one chooser only
    Bitmap saved = BitmapFactory.decodeFile(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
    // The saved file is the composed view at iv_gesture1's width.
    assertEquals(a.findViewById(R.id.iv_gesture1).getWidth(), saved.getWidth());
    click("Facebook");
    assertEquals(Intent.ACTION_CHOOSER, sa.getNextStartedActivity().getAction());
    click("Wallpaper");
    String path = a.getSharedPreferences("cube2settings", 0).getString("ownkiss", "");
    // File.length() is 0 for a missing file, so this requires that the file was actually written.
    assertTrue(path, new File(path).length() > 0);
    assertEquals(HuntFallWallpaper.class.getName(), ((ComponentName) sa.getNextStartedActivity().getParcelableExtra(
        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
    // The save strip and the text row both stay visible; a finger reaches each of them.
    tap("Share");
    // The Share button is hit at its centre through the full touch dispatch.
    share = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(new File(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath()).length() > 0);
    tap("Text");
    assertEquals(MainActivityT.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
  }
}
