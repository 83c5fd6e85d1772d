/*
 * Tests the sticker editor, AppFrbgSimpleActivity, and its DraggableImageView. setUp opens the
 * editor without a banner extra and keeps its editor view. Views are located by visible text or
 * content description, clicked, and the main looper is drained so that posted work and dialogs
 * appear. Colours are checked by comparing centre pixels of drawable resources with pixels of
 * rendered views or layer bitmaps. The flows covered are stickers, dragging, photo cropping
 * through CropActivity, the text dialog and colour picker, flip and delete, and saving for share
 * and wallpaper.
 */
package foru.love.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.layer.BitmapLayer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {
  AppFrbgSimpleActivity a;
  DraggableImageView ed;

  @Before
  public void setUp() {
    a = open(null);
    ed = a.getEditImageView();
  }

  /**
   * A null banner leaves the extra out entirely, which is different from passing any number.
   */
  static AppFrbgSimpleActivity open(Integer banner) {
    Intent i = new Intent();
    if (banner != null) i.putExtra("banner", banner);
    return Robolectric.buildActivity(AppFrbgSimpleActivity.class, i).setup().get();
  }

  static View find(View v, String label) {
    // Walks the tree depth-first and returns the first match in pre-order. A view with no content
    // description compares as the string "null".
    if (label.equals(String.valueOf(v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription()))) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), label);
      if (f != null) return f;
    }
    // Null means no view matched. click then throws a NullPointerException.
    return null;
  }

  static void click(View root, String label) {
    find(root, label).performClick();
    // Draining the looper runs anything the click posted, such as showing a dialog, before the
    // test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  void click(String label) { click(a.getWindow().getDecorView(), label); }

  /** The centre pixel of a drawable. */
  static int color(int res) {
    Bitmap b = BitmapFactory.decodeResource(org.robolectric.RuntimeEnvironment.getApplication().getResources(), res);
    // Sampling the centre avoids transparent margins that a drawable may have at its edges.
    return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
  }

  static int pixel(android.graphics.drawable.Drawable d) {
    Bitmap b = ((BitmapDrawable) d).getBitmap();
    return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
  }

  static Bitmap draw(View v) {
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    return b;
  }

  static void touch(View v, int action, float x, float y) {
    long t = SystemClock.uptimeMillis();
    // Down time and event time are the same, and metaState is 0. Only the action and position vary
    // between calls.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
  }

  @Test
  public void bannerExtraPutsItsPictureBehind() {
    // Banner values 7, 33 and 20 each show the matching sbN picture.
    assertEquals(color(R.drawable.sb7), pixel(open(7).bannerImage.getBackground()));
    // Values 31..35 are a second chain.
    assertEquals(color(R.drawable.sb33), pixel(open(33).bannerImage.getBackground()));
    assertEquals(color(R.drawable.sb20), pixel(open(20).bannerImage.getBackground()));
    // Value 36, like a missing extra, leaves a plain colour background.
    assertTrue(open(36).bannerImage.getBackground() instanceof ColorDrawable);
    assertTrue(a.bannerImage.getBackground() instanceof ColorDrawable);
  }

  @Test
  public void stickerButtonsAddLayersDrawnOverPictureAndDraggable() {
    ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.scrollstk)).getChildAt(0);
    // The strip is the single child of the scrollstk container and holds 56 sticker buttons.
    assertEquals(56, strip.getChildCount());
    for (int i = 0; i < strip.getChildCount(); i++) strip.getChildAt(i).performClick();
    // Clicking all 56 adds one layer each, except st45, so 55 layers remain. The last layer added
    // is current.
    assertEquals(55, ed.layers.size()); // st45 adds nothing
    assertEquals(color(R.drawable.ck6), ed.currentLayer.bitmap.getPixel(24, 24));

    ed.clearLayers();
    click("st1");
    BitmapLayer layer = ed.currentLayer;
    int cx = ed.getWidth() / 2, cy = ed.getHeight() / 2;
    assertEquals(color(R.drawable.p1), draw(ed).getPixel(cx, cy));
    // The st1 layer is placed at the centre, and the point 60 px to its right is outside it.
    assertNotEquals(color(R.drawable.p1), draw(ed).getPixel(cx + 60, cy));

    touch(ed, MotionEvent.ACTION_DOWN, cx, cy);
    // A drag that starts on the layer moves it 60 px right, so the point beside it is now covered
    // by the layer.
    touch(ed, MotionEvent.ACTION_MOVE, cx + 60, cy);
    assertEquals(color(R.drawable.p1), draw(ed).getPixel(cx + 60, cy));
    // A touch beside every layer drags nothing; a disabled view ignores touches.
    float x = layer.x;
    // (2, 2) lies outside every layer, so the following move must leave layer.x unchanged.
    touch(ed, MotionEvent.ACTION_DOWN, 2, 2);
    touch(ed, MotionEvent.ACTION_MOVE, 40, 40);
    assertEquals(x, layer.x, 0f);
    ed.setEnabled(false);
    touch(ed, MotionEvent.ACTION_DOWN, cx + 60, cy);
    touch(ed, MotionEvent.ACTION_MOVE, cx, cy);
    assertEquals(x, layer.x, 0f);
  }

  static Uri picture(int w, int h) throws Exception {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    b.eraseColor(Color.RED);
    // Columns from w / 2 onwards are blue. For 200×100, x = 100 to 199 are blue and the left half
    // stays red.
    for (int y = 0; y < h; y++) for (int x = w / 2; x < w; x++) b.setPixel(x, y, Color.BLUE);
    File f = File.createTempFile("pic", ".png");
    FileOutputStream out = new FileOutputStream(f);
    // PNG is lossless, so the red and blue read back exactly.
    b.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    return Uri.fromFile(f);
  }

  @Test
  public void addPhotoCropsAPictureAndAddsIt() throws Exception {
    click("Photo");
    ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
    // The Photo button must start CropActivity for a result. req is kept to deliver that result
    // back to the editor.
    assertEquals(CropActivity.class.getName(), req.intent.getComponent().getClassName());

    CropActivity crop = Robolectric.buildActivity(CropActivity.class, req.intent).setup().get();
    // On creation, CropActivity asks for a picture with ACTION_GET_CONTENT.
    ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
    shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(200, 100)));
    View cv = crop.cropView;
    // The picture is fitted to the view: frame its right (blue) half.
    float s = Math.min(cv.getWidth() / 200f, cv.getHeight() / 100f);
    float l = (cv.getWidth() - 200 * s) / 2, t = (cv.getHeight() - 100 * s) / 2;
    touch(cv, MotionEvent.ACTION_DOWN, l + 100 * s, t);
    touch(cv, MotionEvent.ACTION_MOVE, l + 200 * s, t + 100 * s);
    // Crop writes the cut picture to a file and leaves its path under "cpath" in the "Score"
    // preferences, which is read next.
    crop.crop(null);
    assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    assertTrue(crop.isFinishing());
    String path = a.getSharedPreferences("Score", 0).getString("cpath", null);

    // The result carries no data. The editor loads the picture from the stored path instead.
    shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, null);
    Bitmap added = ed.currentLayer.bitmap;
    assertEquals(1, ed.layers.size());
    // The right half of 200×100 is 100×100, so the added layer is 100 wide and blue at (0, 0).
    assertEquals(100, added.getWidth());
    assertEquals(Color.BLUE, added.getPixel(0, 0));
    assertEquals(Color.BLUE, BitmapFactory.decodeFile(path).getPixel(99, 99));
  }

  @Test
  public void cropResultNeedsAPathLongerThanThree() {
    // Request code 6 is the crop result. Both the default path "3" and "abc" are three characters
    // long, so neither one adds a layer.
    a.onActivityResult(6, Activity.RESULT_OK, null); // no "cpath": default "3"
    a.getSharedPreferences("Score", 0).edit().putString("cpath", "abc").commit();
    a.onActivityResult(6, Activity.RESULT_OK, null);
    assertEquals(0, ed.layers.size());
    // Cancelling the picker closes the crop screen without a result.
    CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
    // Request 1 is the picker. Cancelling it finishes the crop screen with RESULT_CANCELED.
    crop.onActivityResult(1, Activity.RESULT_CANCELED, null);
    assertTrue(crop.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
  }

  /**
   * Opens the text flow. The Text button must start MainActivityT with request 12, and returning
   * the typed text under "hindi" makes the editor show its style dialog.
   */
  Dialog textDialog(String text) {
    click("Text");
    ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(MainActivityT.class.getName(), req.intent.getComponent().getClassName());
    assertEquals(12, req.requestCode);
    shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("hindi", text));
    // The dialog is shown from posted work, so the looper is drained before the latest dialog is
    // fetched.
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void typedTextIsStyledAndAddedAsLayer() {
    Dialog d = textDialog("Hello");
    View root = d.getWindow().getDecorView();
    assertEquals("Hello", a.textView.getText().toString());
    click(root, "Font 3");
    // The chosen font is stored in static fields, which keep their values until they are set
    // again.
    assertEquals("txt3", AppFrbgSimpleActivity.selectedFontName);
    assertSame(AppFrbgSimpleActivity.customTypeface, a.textView.getTypeface());
    click(root, "Cancel");
    assertFalse(d.isShowing());
    // Cancel closes the dialog without adding a layer.
    assertEquals(0, ed.layers.size());

    d = textDialog("Hi");
    click(d.getWindow().getDecorView(), "OK");
    assertFalse(d.isShowing());
    assertEquals(1, ed.layers.size());
    // OK renders the text area into one new layer as wide as textLayout.
    assertEquals(a.textLayout.getWidth(), ed.currentLayer.bitmap.getWidth());
  }

  /** Enters the hex colour in the latest picker and presses its OK. */
  static void pick(String hex) {
    Dialog p = ShadowDialog.getLatestDialog();
    assertTrue(p instanceof ColorPickerDialog);
    View root = p.getWindow().getDecorView();
    // The ColorPickerView is found as the grandparent of its OK button, so this depends on how the
    // picker's layout is nested.
    ColorPickerView v = (ColorPickerView) find(root, "OK").getParent().getParent();
    v.hexField.setText(hex);
    click(root, "OK");
    assertFalse(p.isShowing());
  }

  @Test
  public void textAndShadowColourModesOfOnColorSelected() {
    View root = textDialog("Hello").getWindow().getDecorView();
    click(root, "Set a Font Color");
    // In font-colour mode, the picked colour becomes both the text colour and the static
    // textColor.
    pick("#FF00FF00");
    assertEquals(Color.GREEN, a.textView.getCurrentTextColor());
    assertEquals(Color.GREEN, AppFrbgSimpleActivity.textColor);

    click(root, "Select Shadow Color");
    pick("#800000FF");
    // In shadow mode, only the shadow changes: its colour keeps alpha 0x80, the radius is 1, and
    // the text colour stays green.
    assertEquals(0x800000FF, a.textView.getShadowColor());
    assertEquals(Color.GREEN, a.textView.getCurrentTextColor());
    assertEquals(1f, a.textView.getShadowRadius(), 0f);
  }

  @Test
  public void colourPickerStartsFromSelectionColour() {
    click("Colour");
    ColorPickerView v = (ColorPickerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").getParent().getParent();
    // The picker opens on the editor's current selection colour, with the hex field shown.
    assertEquals(ed.getSelectionColor(), v.getColor());
    assertEquals(View.VISIBLE, v.hexField.getVisibility());
    v.okButton.performClick(); // picked before any text dialog: stored for the text to come
    // The colour ends up in the default shared preferences under "color".
    assertEquals(v.getColor(), android.preference.PreferenceManager.getDefaultSharedPreferences(ed.getContext()).getInt("color", 0));
  }

  static Bitmap halves() {
    // The bitmap is 4×2, all red except (3, 0), so each flip direction moves the blue pixel to a
    // different corner.
    Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
    b.eraseColor(Color.RED);
    b.setPixel(3, 0, Color.BLUE);
    return b;
  }

  @Test
  public void flipMirrorsAndDeleteRemovesSelectedLayer() {
    click("st2");
    ed.addLayer(new BitmapLayer(halves()));
    click("Flip");
    assertEquals(2, ed.layers.size());
    // st2 is added first and the halves layer second, which makes halves current. Flip mirrors it
    // left to right, moving blue from (3, 0) to (0, 0).
    assertEquals(Color.BLUE, ed.currentLayer.bitmap.getPixel(0, 0));
    click("Delete");
    assertEquals(1, ed.layers.size());
    // Delete removes only the current layer and leaves nothing selected.
    assertNull(ed.currentLayer);
  }

  @Test
  public void flipTypes() {
    // Type 1 mirrors top to bottom, moving (3, 0) to (3, 1). Type 2 mirrors left to right and
    // keeps the width of 4. Type 3 gives null.
    Bitmap v = AppFrbgSimpleActivity.flip(halves(), 1);
    assertEquals(Color.BLUE, v.getPixel(3, 1));
    assertEquals(Color.RED, v.getPixel(3, 0));
    Bitmap h = AppFrbgSimpleActivity.flip(halves(), 2);
    assertEquals(Color.BLUE, h.getPixel(0, 0));
    assertEquals(4, h.getWidth());
    assertNull(AppFrbgSimpleActivity.flip(halves(), 3));
  }

  @Test
  public void shareAndWallpaperUseTheSavedComposedPicture() {
    click("st3");
    click("Share");
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // Share starts exactly one chooser.
    assertNull(shadowOf(a).getNextStartedActivity()); // one chooser only
    Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    Bitmap shared = BitmapFactory.decodeFile(uri.getPath());
    // The picture is saved from gestureLayout1, and the shared file has its width.
    assertEquals(a.gestureLayout1.getWidth(), shared.getWidth());

    click("Wallpaper");
    // Wallpaper saves the picture, stores its path under both "ownkiss" and "pathsownkiss", and
    // starts the live-wallpaper chooser for HuntFallWallpaper.
    String path = a.getSharedPreferences("cube2settings", 0).getString("ownkiss", null);
    assertTrue(new File(path).isFile());
    assertEquals(path, a.getSharedPreferences("cube2settings", 0).getString("pathsownkiss", null));
    Intent wall = shadowOf(a).getNextStartedActivity();
    assertEquals(HuntFallWallpaper.class.getName(), ((android.content.ComponentName) wall.getParcelableExtra(
        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
  }

  @Test
  public void shareAndWallpaperHandOnNothingWhenSavingFails() throws Exception {
    // a file where the pictures' folder should be: nothing can be written there
    new File(android.os.Environment.getExternalStorageDirectory(), a.getString(R.string.app_name)).createNewFile();
    // Starts made during setUp are cleared, so any start found afterwards could only come from
    // Share or Wallpaper.
    shadowOf(a).clearNextStartedActivities();
    click("Share");
    click("Wallpaper");
    // When saving fails, "ownkiss" is never written and no activity is started.
    assertNull(a.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
    assertNull(shadowOf(a).getNextStartedActivity());
  }
}
