/*
 * Runs a photo editor screen. A picture from the gallery or camera is decoded into currentBitmap
 * and originalBitmap and shown in iv_gesture over one of sixteen background drawables. It can be
 * reworked with pixel effects, stickers, cropped images and styled text, then saved, shared or
 * handed to the live wallpaper picker. onCreate must run first, because it finds the views and
 * sets the fields every handler uses. Picker, camera, crop and text screens are started with
 * request codes and answered in onActivityResult, while every effect goes through displayBitmap,
 * whose path depends on mode.
 */
package foru.love.stickers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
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
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.custom.EditorBaseActivity;
import com.ktmt.vlcamera.image.loader.ImageLoader;
import com.ktmt.vlcamera.image.loader.ColorListener;
import com.ktmt.vlcamera.layer.BitmapLayer;

import java.io.File;
import java.util.Random;

public class TBDGestureImageActivity
  extends EditorBaseActivity
  implements View.OnClickListener, ColorPickerListener
{
  public static String selectedText;
  public static Typeface textTypeface;
  /**
   * requestGallery, requestCamera and requestCrop are the request codes matched in
   * onActivityResult; the text screen uses 12 and the image pick branch uses 30, both written
   * there as literals.
   */
  private static int requestGallery = 1;
  private static int requestCamera = 111;
  private static int requestSave = 2;
  private static int requestCrop = 6;
  private static final String[] PUBLISH_PERMISSIONS = { "publish_stream" };
  public static int sizeValue = 30;
  /**
   * Last color chosen in the picker; onColorSelected also stores it under "color" in the default
   * shared preferences, so the value is kept in two places.
   */
  public static int selectedColor = 0;
  public static double threshold2 = 0.01D;
  public static int check = 0;
  Button facebookButton;
  FrameLayout gestureFrame;
  ImageView backImageView;
  ImageView overlayImageView;
  ImageView resultImageView;
  ImageView scaledImageView;
  public FrameLayout gestureLayout;
  TextView previewTextView;
  LinearLayout textContainer;
  private ImageView gestureImageView;
  DraggableImageView editImageView;
  private Bitmap transparentBitmap;
  private SparseArray bitmapCache;
  Uri imageUri;
  /**
   * Filled only by the code-30 branch of onActivityResult, which decodes the same file twice so
   * that the two fields hold separate bitmaps.
   */
  public Bitmap pickedBitmap;
  public Bitmap pickedBitmapCopy;
  ImageLoader imageLoader;
  HorizontalScrollView mainScrollView;
  HorizontalScrollView stickerScrollView;
  LinearLayout textLayout;
  AdView adView;
  HorizontalScrollView editScrollView;
  HorizontalScrollView backgroundScrollView;
  LinearLayout saveLayout;
  /**
   * Display size in pixels, read in onCreate; both stay 0 if that read fails, and displayBitmap
   * then skips scaling.
   */
  int screenWidth;
  int screenHeight;
  /**
   * The picture being edited. The load paths set it together with originalBitmap; outside mode 11
   * displayBitmap replaces it with whatever it shows, and the normals and blurs effects redisplay
   * it.
   */
  Bitmap currentBitmap;
  String fileName;
  /**
   * Selects the path in displayBitmap: 11 (the initial value, also set by edits and front) shows
   * the bitmap directly in iv_gesture, while any other value, such as the 0 set by back, builds
   * the blurred composite in imageView333.
   */
  int mode = 11;
  int option = 3;
  /**
   * Last argument given to applyBackground; the default bd4 background set in onCreate does not
   * change it, so it stays 0 until a bgs handler runs.
   */
  int backgroundIndex = 0;
  /**
   * Radius that the composite path of displayBitmap passes to blurBitmap; buttonClicked sets it to
   * 0 on each click and to 5 for the blurs effect, and it keeps that value until the next click.
   */
  int blurRadius = 0;
  String receivedText = "";
  // 0 applies the picked color to the text, anything else to its shadow
  int colorMode = 0;
  ColorListener colorListener = new ActivityColorListener(this);
  private float scaleFactor = 1.0F;
  private float angle = 0.0F;
  /**
   * Source of every effect except normals and blurs, and left unchanged by them, so effects do not
   * pile up: each click starts again from the loaded picture.
   */
  Bitmap originalBitmap = null;
  private Bitmap tempBitmap = null;
  String appName = "sampleapp";
  String appPackage = "sampleapp";
  private int selectedIndex = 1;
  Matrix matrix = new Matrix();
  Matrix savedMatrix = new Matrix();
  int touchMode = 0;
  PointF startPoint = new PointF();
  PointF midPoint = new PointF();
  float oldDistance = 1.0F;
  /**
   * The activity itself, kept final for use as the text dialog's context.
   */
  final Context context = this;
  private int lastX = 0;
  private int lastY = 0;
  int state = 0;

  // A radius of 0 skips every blur pass, so this returns a plain copy
  static Bitmap copyBitmap(Bitmap paramBitmap)
  {
    return blurBitmap(paramBitmap, 0);
  }

  /**
   * Reads all pixels into one array, blurs them in place and copies the array into a new bitmap,
   * leaving the source as it was. Radius 5 runs passes at 5, 2 and 1 (5/2 = 2, 2/2 = 1, 1/2 = 0),
   * and a negative radius runs none. Because the array is updated in place, pixels later in a pass
   * average neighbours above and to the left that are already blurred.
   */
  static Bitmap blurBitmap(Bitmap paramBitmap, int paramInt)
  {
    int width = paramBitmap.getWidth();
    int height = paramBitmap.getHeight();
    int[] arrayOfInt = new int[width * height];
    paramBitmap.getPixels(arrayOfInt, 0, width, 0, 0, width, height);
    // each pass averages the eight neighbours at the current radius, then halves the radius
    for (; paramInt > 0; paramInt /= 2)
    {
      // Rows and columns stop radius pixels short of each edge so that all eight neighbour indexes
      // stay inside the array. That border is left unblurred in each pass, and an image no larger
      // than twice the radius in either direction is not changed by that pass.
      for (int y = paramInt; y < height - paramInt; y++)
      {
        for (int x = paramInt; x < width - paramInt; x++)
        {
          int topLeft = arrayOfInt[(y - paramInt) * width + x - paramInt];
          int topRight = arrayOfInt[(y - paramInt) * width + x + paramInt];
          int top = arrayOfInt[(y - paramInt) * width + x];
          int bottomLeft = arrayOfInt[(y + paramInt) * width + x - paramInt];
          int bottomRight = arrayOfInt[(y + paramInt) * width + x + paramInt];
          int bottom = arrayOfInt[(y + paramInt) * width + x];
          int left = arrayOfInt[y * width + x - paramInt];
          int right = arrayOfInt[y * width + x + paramInt];
          // Each channel is summed in its own bit field, shifted right by 3 to divide by 8, and
          // masked back; + binds tighter than >>, which binds tighter than &, then |. Eight reds
          // of 0x80 sum to 0x4000000, and 0x4000000 >> 3 is 0x800000, a red of 0x80. The largest
          // sum, 8 × 0xFF0000, still fits in an int. The centre pixel is left out of the average,
          // and alpha is always set to 0xFF, so the result is opaque.
          arrayOfInt[y * width + x] = (topLeft & 0xFF0000) + (topRight & 0xFF0000) + (0xFF0000 & top) + (0xFF0000 & bottomLeft)
              + (0xFF0000 & bottomRight) + (0xFF0000 & bottom) + (0xFF0000 & left) + (0xFF0000 & right) >> 3 & 0xFF0000
              | (0xFF000000 | (topLeft & 0xFF) + (topRight & 0xFF) + (top & 0xFF) + (bottomLeft & 0xFF) + (bottomRight & 0xFF)
              + (bottom & 0xFF) + (left & 0xFF) + (right & 0xFF) >> 3 & 0xFF | (0xFF00 & topLeft) + (0xFF00 & topRight)
              + (0xFF00 & top) + (0xFF00 & bottomLeft) + (0xFF00 & bottomRight) + (0xFF00 & bottom) + (0xFF00 & left)
              + (0xFF00 & right) >> 3 & 0xFF00);
        }
      }
    }
    // Same size and config as the source, so the array laid out with stride width fits it exactly.
    Bitmap localBitmap = Bitmap.createBitmap(width, height, paramBitmap.getConfig());
    localBitmap.setPixels(arrayOfInt, 0, width, 0, 0, width, height);
    return localBitmap;
  }
  
  private void showToast(String paramString)
  {
    Toast.makeText(getApplicationContext(), paramString, Toast.LENGTH_SHORT).show();
  }
  
  /**
   * Resolves imageUri to a file path through its "_data" column, decodes that file at half size
   * into both currentBitmap and originalBitmap, then shows it through displayBitmap. An empty
   * cursor or a missing column throws out of this method; the callers in onActivityResult catch
   * and ignore it.
   */
  private void loadSelectedImage()
  {
    // managedQuery leaves the cursor's lifetime to the activity, so it is not closed here.
    Cursor localCursor = managedQuery(this.imageUri, new String[] { "_data" }, null, null, null);
    int columnIndex = localCursor.getColumnIndexOrThrow("_data");
    localCursor.moveToFirst();
    String imagePath = localCursor.getString(columnIndex);
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // With inJustDecodeBounds set, this first decode fills only outWidth and outHeight and returns
    // no bitmap; the flag is cleared before the real decode.
    localOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imagePath, localOptions);
    int outWidth = localOptions.outWidth;
    int outHeight = localOptions.outHeight;
    localOptions.inJustDecodeBounds = false;
    localOptions.inDither = false;
    // Sample size 2 keeps every second pixel in each direction: a 4000×3000 photo decodes to
    // 2000×1500, a quarter of the pixels and memory.
    localOptions.inSampleSize = 2;
    localOptions.inScaled = false;
    localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    this.currentBitmap = BitmapFactory.decodeFile(imagePath, localOptions);
    // Both fields point at the same bitmap object here; effects read originalBitmap, while
    // displayBitmap may later replace currentBitmap.
    this.originalBitmap = this.currentBitmap;
    this.gestureImageView = ((ImageView)findViewById(R.id.iv_gesture));
    this.gestureImageView.setImageBitmap(this.currentBitmap);
    try
    {
      // Failures while showing the picture are swallowed, so a load can succeed while the display
      // stays as it was.
      displayBitmap(this.currentBitmap);
    }
    catch (Exception localException) {}
  }
  
  /**
   * Shows the save strip, records the index and sets the matching drawable behind iv_gesture: 1 to
   * 6 use the bd drawables and 7 to 16 the n drawables. Any other value changes only the strips
   * and backgroundIndex. If setting the resource throws, the method returns before the image is
   * reset.
   */
  private void applyBackground(int paramInt)
  {
    // Invisible strips keep their layout space.
    this.saveLayout.setVisibility(View.VISIBLE);
    this.editScrollView.setVisibility(View.INVISIBLE);
    this.backgroundScrollView.setVisibility(View.INVISIBLE);
    // Stored before the try, so the index is recorded even when the drawable fails to load.
    this.backgroundIndex = paramInt;
    try
    {
      if (paramInt == 1) {
        this.gestureImageView.setBackgroundResource(R.drawable.bd1);
      } else if (paramInt == 2) {
        this.gestureImageView.setBackgroundResource(R.drawable.bd2);
      } else if (paramInt == 3) {
        this.gestureImageView.setBackgroundResource(R.drawable.bd3);
      } else if (paramInt == 4) {
        this.gestureImageView.setBackgroundResource(R.drawable.bd4);
      } else if (paramInt == 5) {
        this.gestureImageView.setBackgroundResource(R.drawable.bd5);
      } else if (paramInt == 6) {
        this.gestureImageView.setBackgroundResource(R.drawable.bd6);
      } else if (paramInt == 7) {
        this.gestureImageView.setBackgroundResource(R.drawable.n7);
      } else if (paramInt == 8) {
        this.gestureImageView.setBackgroundResource(R.drawable.n8);
      } else if (paramInt == 9) {
        this.gestureImageView.setBackgroundResource(R.drawable.n9);
      } else if (paramInt == 10) {
        this.gestureImageView.setBackgroundResource(R.drawable.n10);
      } else if (paramInt == 11) {
        this.gestureImageView.setBackgroundResource(R.drawable.n11);
      } else if (paramInt == 12) {
        this.gestureImageView.setBackgroundResource(R.drawable.n12);
      } else if (paramInt == 13) {
        this.gestureImageView.setBackgroundResource(R.drawable.n13);
      } else if (paramInt == 14) {
        this.gestureImageView.setBackgroundResource(R.drawable.n14);
      } else if (paramInt == 15) {
        this.gestureImageView.setBackgroundResource(R.drawable.n15);
      } else if (paramInt == 16) {
        this.gestureImageView.setBackgroundResource(R.drawable.n16);
      }
    }
    catch (Exception localException1) 
    {
      localException1.printStackTrace();
      return;
    }
    try
    {
      // Resets the foreground to currentBitmap; before any picture is loaded that field is null,
      // which leaves iv_gesture with no image over the new background.
      this.gestureImageView = ((ImageView)findViewById(R.id.iv_gesture));
      this.gestureImageView.setImageBitmap(this.currentBitmap);
    }
    catch (Exception localException2) {}
  }

  /**
   * Shows a bitmap in one of two ways chosen by mode. In mode 11 it is only set on iv_gesture.
   * Otherwise it becomes currentBitmap and a composite is built: the bitmap is drawn scaled in
   * imageView444, that view's drawing cache is blurred with blurRadius, the imageView111 cache is
   * drawn on top, and pixels of one exact key color become almost transparent. The result is shown
   * in imageView333 and both helper views are hidden. Any exception on this path is swallowed,
   * leaving the previous result on screen.
   */
  private void displayBitmap(Bitmap paramBitmap)
  {
    try
    {
      this.saveLayout.setVisibility(View.VISIBLE);
      this.editScrollView.setVisibility(View.INVISIBLE);
      this.backgroundScrollView.setVisibility(View.INVISIBLE);
      this.gestureImageView = ((ImageView)findViewById(R.id.iv_gesture));
      this.gestureImageView.setImageBitmap(paramBitmap);
      // mode starts at 11, so pictures loaded before back is pressed take this direct path.
      if (this.mode == 11)
      {
        this.gestureImageView = ((ImageView)findViewById(R.id.iv_gesture));
        this.gestureImageView.setImageBitmap(paramBitmap);
      }
      else
      {
        // From here on normals and blurs redisplay this bitmap, so in composite mode they work on
        // the last effect's output rather than on the loaded picture.
        this.currentBitmap = paramBitmap;
        try
        {
          // The overlay is shown with the trans480 background while the composite is built, and is
          // hidden again at the end.
          this.overlayImageView.setVisibility(View.VISIBLE);
          this.backImageView.setBackgroundResource(R.drawable.trans480);
          this.overlayImageView.setBackgroundResource(R.drawable.trans480);
          this.scaledImageView = ((ImageView)findViewById(R.id.imageView444));
          // Two 0/1 flags combined with a bitwise & act as a logical and: scaling happens only
          // when both screen sizes are positive.
          int hasWidth;
          if (this.screenWidth > 0)
            hasWidth = 1;
          else
            hasWidth = 0;
          int hasHeight;
          if (this.screenHeight > 0)
            hasHeight = 1;
          else
            hasHeight = 0;
          if ((hasHeight & hasWidth) != 0)
          {
            // Scales to the exact screen size without keeping the aspect ratio: a 1000×800 picture
            // on a 1080×1920 screen becomes 1080×1920, stretched mostly vertically.
            Bitmap localBitmap = Bitmap.createScaledBitmap(this.currentBitmap, this.screenWidth, this.screenHeight, true);
            this.scaledImageView.setImageBitmap(localBitmap);
          }
          else
          {
            this.scaledImageView.setImageBitmap(this.currentBitmap);
          }
          // The composite is taken from what the views have drawn, not from the bitmaps
          // themselves, so its size is the laid-out size of imageView444, whatever the bitmap's
          // size.
          this.scaledImageView.buildDrawingCache(true);
          this.scaledImageView.setDrawingCacheEnabled(true);
          this.overlayImageView.buildDrawingCache(true);
          this.overlayImageView.setDrawingCacheEnabled(true);
          // With 5 from the blurs effect this runs passes at radius 5, 2 and 1 over the view's
          // rendered pixels.
          Bitmap localBitmap2 = blurBitmap(this.scaledImageView.getDrawingCache(true), this.blurRadius);
          Bitmap localBitmap3 = this.overlayImageView.getDrawingCache(true);
          this.overlayImageView.getWidth();
          this.overlayImageView.getHeight();
          // The canvas takes the blurred layer's size; the overlay is drawn at the origin on top,
          // and any part of it beyond that size is cut off.
          Bitmap localBitmap4 = Bitmap.createBitmap(localBitmap2.getWidth(), localBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(localBitmap4);
          canvas.drawBitmap(localBitmap2, 0.0F, 0.0F, null);
          canvas.drawBitmap(localBitmap3, 0.0F, 0.0F, null);
          Bitmap localBitmap5 = Bitmap.createBitmap(localBitmap4.getWidth(), localBitmap4.getHeight(), Bitmap.Config.ARGB_8888);
          localBitmap4.getHeight();
          localBitmap4.getWidth();
          localBitmap4.getHeight();
          localBitmap4.getWidth();
          localBitmap5.getHeight();
          localBitmap5.getWidth();
          int[] arrayOfInt = new int[localBitmap4.getHeight() * localBitmap4.getWidth()];
          localBitmap4.getPixels(arrayOfInt, 0, localBitmap4.getWidth(), 0, 0, localBitmap4.getWidth(), localBitmap4.getHeight());
          // pixels of the key color become almost fully transparent
          for (int i = 0; i < arrayOfInt.length; i++)
          {
            // Color.rgb yields an opaque color, so only fully opaque pixels of exactly this value
            // match; a pixel one step off in any channel is left alone. Matching pixels become
            // white with alpha 1 of 255.
            if (arrayOfInt[i] == Color.rgb(224, 158, 58))
              arrayOfInt[i] = Color.argb(1, 255, 255, 255);
          }
          localBitmap4.setHasAlpha(true);
          localBitmap4.setPixels(arrayOfInt, 0, localBitmap4.getWidth(), 0, 0, localBitmap4.getWidth(), localBitmap4.getHeight());
          localBitmap4.setHasAlpha(true);
          // The shown bitmap is made from the array in ARGB_4444, four bits per channel, which is
          // half the memory of ARGB_8888 but gives coarser colors.
          Bitmap localBitmap6 = Bitmap.createBitmap(arrayOfInt, localBitmap4.getWidth(), localBitmap4.getHeight(), Bitmap.Config.ARGB_4444);
          // Frees the blurred copy and the overlay cache bitmap after both have been drawn;
          // neither is read again here.
          localBitmap2.recycle();
          localBitmap3.recycle();
          // Turning the caches off and hiding both helper views leaves imageView333 as the only
          // visible result of this path.
          this.overlayImageView.setDrawingCacheEnabled(false);
          this.overlayImageView.setVisibility(View.INVISIBLE);
          this.resultImageView = ((ImageView)findViewById(R.id.imageView333));
          this.resultImageView.setImageBitmap(localBitmap6);
          this.scaledImageView.setDrawingCacheEnabled(false);
          this.scaledImageView.setVisibility(View.INVISIBLE);
        }
        catch (Exception localException2) {}
      }
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
  }

  /**
   * Finds the frame and helper image views, turns editImageView off and attaches listeners to
   * button1 and facebookButton. It needs editImageView and facebookButton already assigned, which
   * onCreate does before calling it. The gallery and camera results call it again, which turns
   * layer editing off after each load and replaces both listeners with new ones.
   */
  private void initViews()
  {
    this.gestureFrame = ((FrameLayout)findViewById(R.id.iv_gesture1));
    this.overlayImageView = ((ImageView)findViewById(R.id.imageView111));
    this.backImageView = ((ImageView)findViewById(R.id.imageView1));
    this.editImageView.setEnabled(false);
    ((Button)findViewById(R.id.button1)).setOnClickListener(new ActionButtonListener(this));
    this.facebookButton.setOnClickListener(new FacebookButtonListener(this));
  }
  
  /**
   * Mirrors a bitmap with a scale matrix: 1 negates y for a top-to-bottom flip, 2 negates x for a
   * left-to-right flip, and any other value returns null. The result keeps its size, so a 100×50
   * bitmap stays 100×50, and filtering is on.
   */
  public static Bitmap flip(Bitmap paramBitmap, int paramInt)
  {
    Matrix localMatrix = new Matrix();
    if (paramInt == 1)
    {
      localMatrix.preScale(1.0F, -1.0F);
    }
    else
    {
      if (paramInt != 2) {
        return null;
      }
      localMatrix.preScale(-1.0F, 1.0F);
    }
    return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
  }
  
  public final DraggableImageView getEditView()
  {
    return this.editImageView;
  }
  
  @Override
  public final void onColorSelected(int paramInt)
  {
    // commit writes synchronously, and the color is stored even when no text preview exists yet.
    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", paramInt).commit();
    selectedColor = paramInt;
    // The picker of button1 can answer before any text dialog has made the preview.
    if (this.previewTextView == null)
      return;
    if (this.colorMode == 0)
    {
      this.previewTextView.setTextColor(selectedColor);
    }
    else
    {
      // Shadow of radius 1, offset one pixel right and one pixel down, in the chosen color.
      this.previewTextView.setShadowLayer(1.0F, 1.0F, 1.0F, selectedColor);
    }
  }
  
  /**
   * Turns layer editing on and opens CropActivity; its result arrives in the crop branch of
   * onActivityResult, which adds the cropped file as a layer.
   */
  public void addphotos(View paramView)
  {
    this.editImageView.setEnabled(true);
    startActivityForResult(new Intent(this, CropActivity.class), requestCrop);
  }

  /**
   * Sets mode 0, so the next displayBitmap call takes the composite path, and shows the edit strip
   * with layer editing off.
   */
  public void back(View paramView)
  {
    this.mode = 0;
    this.saveLayout.setVisibility(View.INVISIBLE);
    this.editScrollView.setVisibility(View.VISIBLE);
    this.backgroundScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Opens the background strip and hides the save and edit strips; bday and bgs do exactly the
   * same thing.
   */
  public void bday(View paramView)
  {
    this.saveLayout.setVisibility(View.INVISIBLE);
    this.editScrollView.setVisibility(View.INVISIBLE);
    this.backgroundScrollView.setVisibility(View.VISIBLE);
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  public void bgs(View paramView)
  {
    this.saveLayout.setVisibility(View.INVISIBLE);
    this.editScrollView.setVisibility(View.INVISIBLE);
    this.backgroundScrollView.setVisibility(View.VISIBLE);
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Each bgsN handler passes its own number to applyBackground; bgs1 to bgs16 cover exactly the
   * sixteen indexes it maps to drawables.
   */
  public void bgs1(View paramView)
  {
    applyBackground(1);
  }

  public void bgs10(View paramView)
  {
    applyBackground(10);
  }

  public void bgs11(View paramView)
  {
    applyBackground(11);
  }

  public void bgs12(View paramView)
  {
    applyBackground(12);
  }

  public void bgs13(View paramView)
  {
    applyBackground(13);
  }

  public void bgs14(View paramView)
  {
    applyBackground(14);
  }

  public void bgs15(View paramView)
  {
    applyBackground(15);
  }

  public void bgs16(View paramView)
  {
    applyBackground(16);
  }

  public void bgs2(View paramView)
  {
    applyBackground(2);
  }

  public void bgs3(View paramView)
  {
    applyBackground(3);
  }

  public void bgs4(View paramView)
  {
    applyBackground(4);
  }

  public void bgs5(View paramView)
  {
    applyBackground(5);
  }

  public void bgs6(View paramView)
  {
    applyBackground(6);
  }

  public void bgs7(View paramView)
  {
    applyBackground(7);
  }

  public void bgs8(View paramView)
  {
    applyBackground(8);
  }

  public void bgs9(View paramView)
  {
    applyBackground(9);
  }

  /**
   * Matches the clicked view's id against the effect ids and hands the new bitmap to
   * displayBitmap, which shows it according to mode. The branches written out here build bitmaps
   * with plain pixel or canvas work, while the others call ImageFilters. An id that matches no
   * branch leaves only the toast and the blurRadius reset.
   */
  public void buttonClicked(View paramView)
  {
    // Every effect works on a loaded picture; without one there is nothing to do.
    if (this.originalBitmap == null)
      return;
    Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();
    new ImageFilters();
    // Reset on every click, so only the blurs branch blurs. Nothing resets it afterwards: after
    // blurs, later displayBitmap calls in composite mode from other paths, such as a newly loaded
    // picture, also use radius 5.
    this.blurRadius = 0;
    // Blackens pixels at random. Each pixel gets its own threshold and becomes opaque black only
    // if all three channels are below it. A pixel of (40, 60, 30) turns black with threshold 100
    // but stays with threshold 50, since green 60 is not below 50. Darker pixels are therefore
    // blackened more often, and each click gives a different result.
    if (paramView.getId() == R.id.effect_black)
    {
      Bitmap sourceBitmap = this.originalBitmap;
      int width = sourceBitmap.getWidth();
      int height = sourceBitmap.getHeight();
      int[] arrayOfInt = new int[width * height];
      sourceBitmap.getPixels(arrayOfInt, 0, width, 0, 0, width, height);
      Random localRandom = new Random();
      for (int y = 0; y < height; y++)
      {
        for (int x = 0; x < width; x++)
        {
          int index = y * width + x;
          int red = Color.red(arrayOfInt[index]);
          int green = Color.green(arrayOfInt[index]);
          int blue = Color.blue(arrayOfInt[index]);
          // nextInt(255) returns 0 to 254, so a pixel with any channel of 254 or 255 is never
          // blackened.
          int threshold = localRandom.nextInt(255);
          if ((red < threshold) && (green < threshold) && (blue < threshold)) {
            arrayOfInt[index] = Color.rgb(0, 0, 0);
          }
        }
      }
      // A new ARGB_8888 bitmap receives the array, so untouched pixels keep their source values.
      Bitmap localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      localBitmap.setPixels(arrayOfInt, 0, width, 0, 0, width, height);
      displayBitmap(localBitmap);
    }
    else if (paramView.getId() == R.id.blurs)
    {
      // blurs and normals redisplay currentBitmap instead of originalBitmap. The radius takes
      // effect only on the composite path, so in mode 11 blurs shows the picture unblurred.
      this.blurRadius = 5;
      displayBitmap(this.currentBitmap);
      this.blurRadius = 5;
    }
    else if (paramView.getId() == R.id.normals)
    {
      // Redisplays currentBitmap with radius 0, which removes an earlier blur from the composite.
      displayBitmap(this.currentBitmap);
    }
    else if (paramView.getId() == R.id.effect_boost_1)
    {
      displayBitmap(ImageFilters.boost(this.originalBitmap, 1, 40.0F));
    }
    else if (paramView.getId() == R.id.effect_boost_2)
    {
      displayBitmap(ImageFilters.boost(this.originalBitmap, 2, 30.0F));
    }
    else if (paramView.getId() == R.id.effect_boost_3)
    {
      displayBitmap(ImageFilters.boost(this.originalBitmap, 3, 67.0F));
    }
    else if (paramView.getId() == R.id.effect_brightness)
    {
      displayBitmap(ImageFilters.brightness(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_color_red)
    {
      displayBitmap(ImageFilters.colorFilter(this.originalBitmap, 255.0D, 0.0D, 0.0D));
    }
    else if (paramView.getId() == R.id.effect_color_green)
    {
      displayBitmap(ImageFilters.colorFilter(this.originalBitmap, 0.0D, 255.0D, 0.0D));
    }
    else if (paramView.getId() == R.id.effect_color_blue)
    {
      displayBitmap(ImageFilters.colorFilter(this.originalBitmap, 0.0D, 0.0D, 255.0D));
    }
    else if (paramView.getId() == R.id.effect_color_depth_64)
    {
      displayBitmap(ImageFilters.decreaseColorDepth(this.originalBitmap, 64));
    }
    else if (paramView.getId() == R.id.effect_color_depth_32)
    {
      displayBitmap(ImageFilters.decreaseColorDepth(this.originalBitmap, 32));
    }
    else if (paramView.getId() == R.id.effect_contrast)
    {
      displayBitmap(ImageFilters.contrast(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_emboss)
    {
      displayBitmap(ImageFilters.emboss(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_engrave)
    {
      displayBitmap(ImageFilters.engrave(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_flea)
    {
      displayBitmap(ImageFilters.flea(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_gaussian_blue)
    {
      displayBitmap(ImageFilters.gaussianBlur(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_gamma)
    {
      displayBitmap(ImageFilters.gamma(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_grayscale)
    {
      displayBitmap(ImageFilters.grayscale(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_hue)
    {
      displayBitmap(ImageFilters.hue(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_invert)
    {
      displayBitmap(ImageFilters.invert(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_mean_remove)
    {
      displayBitmap(ImageFilters.meanRemoval(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_reflaction)
    {
      // Builds a picture one and a half times as tall: the source at the top, a 4-pixel bar at row
      // height, and the lower half of the source flipped below it. For a 400×600 source the canvas
      // is 400×900, the bar covers rows 600 to 603, and the flipped strip of 300 rows starts at
      // row 604.
      Bitmap sourceBitmap = this.originalBitmap;
      int width = sourceBitmap.getWidth();
      int height = sourceBitmap.getHeight();
      Matrix localMatrix = new Matrix();
      localMatrix.preScale(1.0F, -1.0F);
      // Takes the rows from height/2 (integer division) to the bottom and flips them vertically
      // with the matrix; filtering is off.
      Bitmap localBitmap1 = Bitmap.createBitmap(sourceBitmap, 0, height / 2, width, height / 2, localMatrix, false);
      Bitmap localBitmap2 = Bitmap.createBitmap(width, height / 2 + height, Bitmap.Config.ARGB_8888);
      Canvas localCanvas = new Canvas(localBitmap2);
      localCanvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, null);
      // A fresh Paint fills with its default opaque black, which draws the separating bar.
      localCanvas.drawRect(0.0F, height, width, height + 4, new Paint());
      localCanvas.drawBitmap(localBitmap1, 0.0F, height + 4, null);
      Paint localPaint = new Paint();
      // Vertical gradient (both x values are 0) running downwards from the source's bottom edge
      // between the two given colors; CLAMP holds the end colors beyond that range.
      localPaint.setShader(new LinearGradient(0.0F, sourceBitmap.getHeight(), 0.0F, localBitmap2.getHeight() + 4, 1895825407, 16777215, Shader.TileMode.CLAMP));
      // DST_IN keeps the pixels already drawn under the rectangle and scales their alpha by the
      // gradient's alpha at each row, so the reflected strip takes on the gradient's fade while
      // keeping its colors.
      localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      localCanvas.drawRect(0.0F, height, width, localBitmap2.getHeight() + 4, localPaint);
      displayBitmap(localBitmap2);
    }
    else if (paramView.getId() == R.id.effect_round_corner)
    {
      // Draws the source only inside a rounded rectangle with 45-pixel corner radii. The black
      // round rect is drawn first onto a transparent canvas, and SRC_IN then paints the source
      // only where that shape has alpha, so a corner pixel such as (0, 0), which lies outside the
      // arc, stays transparent.
      Bitmap sourceBitmap = this.originalBitmap;
      int width = sourceBitmap.getWidth();
      int height = sourceBitmap.getHeight();
      Bitmap localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas localCanvas = new Canvas(localBitmap);
      // Fills the canvas with fully transparent pixels, so the corners outside the shape end up
      // transparent.
      localCanvas.drawARGB(0, 0, 0, 0);
      Paint localPaint = new Paint();
      // Anti-aliasing softens the arc's edge pixels, and SRC_IN passes that softness on to the
      // source as partial alpha.
      localPaint.setAntiAlias(true);
      localPaint.setColor(Color.BLACK);
      Rect localRect = new Rect(0, 0, width, height);
      localCanvas.drawRoundRect(new RectF(localRect), 45.0F, 45.0F, localPaint);
      localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
      // The same rect serves as source and destination, so the picture is drawn unscaled.
      localCanvas.drawBitmap(sourceBitmap, localRect, localRect, localPaint);
      displayBitmap(localBitmap);
    }
    else if (paramView.getId() == R.id.effect_saturation)
    {
      displayBitmap(ImageFilters.saturation(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_sepia)
    {
      displayBitmap(ImageFilters.sepiaTone(this.originalBitmap, 1.5D, 0.6D, 0.12D));
    }
    else if (paramView.getId() == R.id.effect_sepia_blue)
    {
      displayBitmap(ImageFilters.sepiaTone(this.originalBitmap, 1.2D, 0.87D, 2.1D));
    }
    else if (paramView.getId() == R.id.effect_smooth)
    {
      displayBitmap(ImageFilters.smooth(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_sheding_cyan)
    {
      showToast("Fa -16711681");
      displayBitmap(ImageFilters.shading(this.originalBitmap, Color.CYAN));
    }
    else if (paramView.getId() == R.id.effect_sheding_yellow)
    {
      showToast("Fa -256");
      displayBitmap(ImageFilters.shading(this.originalBitmap, Color.YELLOW));
    }
    else if (paramView.getId() == R.id.effect_sheding_green)
    {
      showToast("Fa -65281");
      displayBitmap(ImageFilters.shading(this.originalBitmap, Color.MAGENTA));
    }
    else if (paramView.getId() == R.id.effect_tint)
    {
      displayBitmap(ImageFilters.tint(this.originalBitmap));
    }
    else if (paramView.getId() == R.id.effect_watermark)
    {
      // Copies the source into a new bitmap of the same size and config and draws a fixed green
      // text over it at 24 pixels, with the baseline starting at x 200, y 200. On a picture
      // smaller than that in either direction the text is cut or not shown at all.
      Bitmap sourceBitmap = this.originalBitmap;
      Bitmap localBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
      Canvas localCanvas = new Canvas(localBitmap);
      localCanvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, null);
      Paint localPaint = new Paint();
      localPaint.setColor(Color.GREEN);
      // setAlpha must follow setColor, because setColor replaces the alpha too; in the other order
      // the text would be fully opaque. 80 of 255 is about 31 percent.
      localPaint.setAlpha(80);
      localPaint.setTextSize(24.0F);
      localPaint.setAntiAlias(true);
      localPaint.setUnderlineText(false);
      localCanvas.drawText("watermark.example", 200.0F, 200.0F, localPaint);
      displayBitmap(localBitmap);
    }
  }

  public void cam(View paramView)
  {
    // The camera branch in onActivityResult needs a non-null Intent: a data Uri, or else the
    // thumbnail under "data".
    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), requestCamera);
    // Like gallery, it then turns layer editing off and shows the main strip while the camera is
    // open.
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Removes every layer from editImageView and redraws; the base image in iv_gesture is not
   * touched.
   */
  public void delete(View paramView)
  {
    this.editImageView.clearLayers();
    this.editImageView.invalidate();
  }

  /**
   * Returns to mode 11, the direct display path, and shows the edit strip; front does exactly the
   * same thing.
   */
  public void edits(View paramView)
  {
    this.mode = 11;
    this.saveLayout.setVisibility(View.INVISIBLE);
    this.editScrollView.setVisibility(View.VISIBLE);
    this.backgroundScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Mirrors the current layer left to right and replaces all layers with a single new layer built
   * from the mirrored bitmap, so any other stickers are removed. Without a current layer the first
   * line throws before clearLayers runs, and the swallowed exception leaves the layers as they
   * were.
   */
  public void flip(View paramView)
  {
    try
    {
      Bitmap localBitmap = flip(this.editImageView.currentLayer.bitmap, 2);
      this.editImageView.clearLayers();
      this.editImageView.invalidate();
      BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
      this.editImageView.addLayer(localBitmapLayer);
      this.editImageView.invalidate();
    }
    catch (Exception localException) {}
  }

  public void front(View paramView)
  {
    this.mode = 11;
    this.saveLayout.setVisibility(View.INVISIBLE);
    this.editScrollView.setVisibility(View.VISIBLE);
    this.backgroundScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Asks the system picker for an image from external storage; the chosen Uri arrives under
   * requestGallery and is loaded by loadSelectedImage.
   */
  public void gallery(View paramView)
  {
    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestGallery);
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Same as addphotos except that layer editing is turned off while cropping; the crop branch
   * turns it on again when it adds a layer.
   */
  public void moreme(View paramView)
  {
    this.editImageView.setEnabled(false);
    Intent cropIntent = new Intent(this, CropActivity.class);
    startActivityForResult(cropIntent, requestCrop);
  }

  /**
   * Checks the request code with separate if statements rather than else-if: 12 for text,
   * requestGallery, requestCamera, requestCrop, and 30 for the picker that fills pickedBitmap.
   * Every branch requires RESULT_OK, and because the codes differ, at most one branch runs per
   * result.
   */
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if ((paramInt2 == RESULT_OK) && (paramInt1 == 12))
    {
      // Reads the typed text from the "hindi" extra; the dialog below shows it in a preview and
      // hides the edit field, so the text can only be styled here, not edited.
      this.receivedText = paramIntent.getExtras().getString("hindi");
      Dialog dialog = new Dialog(this.context, android.R.style.Theme_Light);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.drawtextcustom);
      this.textContainer = ((LinearLayout)dialog.findViewById(R.id.lintext));
      this.previewTextView = ((TextView)dialog.findViewById(R.id.textView1));
      this.previewTextView.setText(this.receivedText);
      EditText editText = (EditText)dialog.findViewById(R.id.editText1);
      editText.setHint("Type text here...");
      editText.setVisibility(View.INVISIBLE);
      // Labels are set in code, overriding any text the layout gives these two buttons.
      Button b1 = (Button)dialog.findViewById(R.id.button1);
      b1.setText("Set a Font Color");
      b1.setOnClickListener(new FontColorListener(this));
      Button b2 = (Button)dialog.findViewById(R.id.button2);
      b2.setText("Select Shadow Color");
      b2.setOnClickListener(new ShadowColorListener(this));
      ImageView okButton = (ImageView)dialog.findViewById(R.id.ok);
      ImageView cancelButton = (ImageView)dialog.findViewById(R.id.cancel);
      // Each of the eighteen samples txt1 to txt18 is drawn in its own asset font, txt1.ttf to
      // txt18.ttf, and gets its own listener object; createFromAsset throws when an asset cannot
      // be loaded.
      TextView tv = (TextView)dialog.findViewById(R.id.txt1);
      tv.setTypeface(Typeface.createFromAsset(getAssets(), "txt1.ttf"));
      tv.setOnClickListener(new FontChoiceListener1(this));
      TextView tv2 = (TextView)dialog.findViewById(R.id.txt2);
      tv2.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));
      tv2.setOnClickListener(new FontChoiceListener2(this));
      TextView tv3 = (TextView)dialog.findViewById(R.id.txt3);
      tv3.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));
      tv3.setOnClickListener(new FontChoiceListener3(this));
      TextView tv4 = (TextView)dialog.findViewById(R.id.txt4);
      tv4.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));
      tv4.setOnClickListener(new FontChoiceListener4(this));
      TextView tv5 = (TextView)dialog.findViewById(R.id.txt5);
      tv5.setTypeface(Typeface.createFromAsset(getAssets(), "txt5.ttf"));
      tv5.setOnClickListener(new FontChoiceListener5(this));
      TextView tv6 = (TextView)dialog.findViewById(R.id.txt6);
      tv6.setTypeface(Typeface.createFromAsset(getAssets(), "txt6.ttf"));
      tv6.setOnClickListener(new FontChoiceListener6(this));
      TextView tv7 = (TextView)dialog.findViewById(R.id.txt7);
      tv7.setTypeface(Typeface.createFromAsset(getAssets(), "txt7.ttf"));
      tv7.setOnClickListener(new FontChoiceListener7(this));
      TextView tv8 = (TextView)dialog.findViewById(R.id.txt8);
      tv8.setTypeface(Typeface.createFromAsset(getAssets(), "txt8.ttf"));
      tv8.setOnClickListener(new FontChoiceListener8(this));
      TextView tv9 = (TextView)dialog.findViewById(R.id.txt9);
      tv9.setTypeface(Typeface.createFromAsset(getAssets(), "txt9.ttf"));
      tv9.setOnClickListener(new FontChoiceListener9(this));
      TextView tv10 = (TextView)dialog.findViewById(R.id.txt10);
      tv10.setTypeface(Typeface.createFromAsset(getAssets(), "txt10.ttf"));
      tv10.setOnClickListener(new FontChoiceListener10(this));
      TextView tv11 = (TextView)dialog.findViewById(R.id.txt11);
      tv11.setTypeface(Typeface.createFromAsset(getAssets(), "txt11.ttf"));
      tv11.setOnClickListener(new FontChoiceListener11(this));
      TextView tv12 = (TextView)dialog.findViewById(R.id.txt12);
      tv12.setTypeface(Typeface.createFromAsset(getAssets(), "txt12.ttf"));
      tv12.setOnClickListener(new FontChoiceListener12(this));
      TextView tv13 = (TextView)dialog.findViewById(R.id.txt13);
      tv13.setTypeface(Typeface.createFromAsset(getAssets(), "txt13.ttf"));
      tv13.setOnClickListener(new FontChoiceListener13(this));
      TextView tv14 = (TextView)dialog.findViewById(R.id.txt14);
      tv14.setTypeface(Typeface.createFromAsset(getAssets(), "txt14.ttf"));
      tv14.setOnClickListener(new FontChoiceListener14(this));
      TextView tv15 = (TextView)dialog.findViewById(R.id.txt15);
      tv15.setTypeface(Typeface.createFromAsset(getAssets(), "txt15.ttf"));
      tv15.setOnClickListener(new FontChoiceListener15(this));
      TextView tv16 = (TextView)dialog.findViewById(R.id.txt16);
      tv16.setTypeface(Typeface.createFromAsset(getAssets(), "txt16.ttf"));
      tv16.setOnClickListener(new FontChoiceListener16(this));
      TextView tv17 = (TextView)dialog.findViewById(R.id.txt17);
      tv17.setTypeface(Typeface.createFromAsset(getAssets(), "txt17.ttf"));
      tv17.setOnClickListener(new FontChoiceListener17(this));
      TextView tv18 = (TextView)dialog.findViewById(R.id.txt18);
      tv18.setTypeface(Typeface.createFromAsset(getAssets(), "txt18.ttf"));
      tv18.setOnClickListener(new FontChoiceListener18(this));
      okButton.setOnClickListener(new OkButtonListener(this, editText, dialog));
      cancelButton.setOnClickListener(new CancelButtonListener(this, dialog));
      editText.addTextChangedListener(new TextChangeWatcher(this, editText));
      dialog.show();
    }
    // Needs a non-null Intent for its Uri. A failed load is ignored, but initViews runs either way
    // and turns layer editing off.
    if (paramInt1 == requestGallery && paramInt2 == RESULT_OK && null != paramIntent)
    {
      this.imageUri = paramIntent.getData();
      try
      {
        loadSelectedImage();
      }
      catch (Exception localException) {}
      initViews();
    }
    // When the result carries a Uri, the picture is loaded by its file path, as for the gallery;
    // otherwise the Bitmap in the "data" extra is used at its own size, without the half-size
    // decode.
    if ((paramInt1 == requestCamera) && (paramInt2 == RESULT_OK) && (paramIntent != null))
    {
      this.imageUri = paramIntent.getData();
      try
      {
        if (this.imageUri != null)
          loadSelectedImage();
        else
        {
          this.currentBitmap = (Bitmap)paramIntent.getExtras().get("data");
          this.originalBitmap = this.currentBitmap;
          this.gestureImageView.setImageBitmap(this.currentBitmap);
          displayBitmap(this.currentBitmap);
        }
      }
      catch (Exception localException3) {}
      initViews();
    }
    // Reads the cropped file's path from the "Score" preferences under "cpath". The default "3"
    // has length 1, so only a stored path longer than three characters is decoded and added as a
    // new layer, with the main strip hidden and editing on.
    if ((requestCrop == 6) && (paramInt2 == RESULT_OK) && (paramInt1 == requestCrop))
    {
      SharedPreferences localSharedPreferences = getSharedPreferences("Score", MODE_PRIVATE);
      localSharedPreferences.getInt("new", 3);
      String croppedPath = localSharedPreferences.getString("cpath", "3");
      if (croppedPath.length() > 3)
      {
        Bitmap localBitmap = BitmapFactory.decodeFile(croppedPath);
        this.editImageView.setEnabled(true);
        this.textLayout.setVisibility(View.INVISIBLE);
        this.mainScrollView.setVisibility(View.INVISIBLE);
        BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
        this.editImageView.addLayer(localBitmapLayer);
        this.editImageView.invalidate();
      }
    }
    // Resolves the Uri's "_data" path through the content resolver, closes the cursor, and decodes
    // the file twice in RGB_565, two bytes per pixel with no alpha, so pickedBitmap and
    // pickedBitmapCopy are separate bitmaps.
    if ((paramInt2 == RESULT_OK) && (paramInt1 == 30))
    {
      Uri localUri = paramIntent.getData();
      String[] arrayOfString = { "_data" };
      Cursor localCursor = getContentResolver().query(localUri, arrayOfString, null, null, null);
      localCursor.moveToFirst();
      String imagePath = localCursor.getString(localCursor.getColumnIndex(arrayOfString[0]));
      localCursor.close();
      BitmapFactory.Options localOptions = new BitmapFactory.Options();
      localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
      this.pickedBitmap = BitmapFactory.decodeFile(imagePath, localOptions);
      this.pickedBitmapCopy = BitmapFactory.decodeFile(imagePath, localOptions);
    }
  }

  @Override
  public void onClick(View paramView) {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // requestWindowFeature has to run before setContentView, or the platform throws.
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.tbdactivity_gesture);
    // Storage permission is requested at runtime only on API 23 and later, under request code 112;
    // setup goes on without waiting for the answer.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && 
      (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
      requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 112);
    }
    try
    {
      this.screenWidth = getResources().getDisplayMetrics().widthPixels;
      this.screenHeight = getResources().getDisplayMetrics().heightPixels;
    }
    catch (Exception localException1) {}
    this.imageLoader = new ImageLoader(this);
    this.editImageView = ((DraggableImageView)findViewById(R.id.edit_imageview));
    // The banner is created in code, given its unit id from resources and the BANNER size, added
    // to rootViewGroup and loaded right away.
    this.adView = new AdView(this);
    this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
    this.adView.setAdSize(AdSize.BANNER);
    AdListenerBase adListener = new AdListenerBase(this);
    this.adView.setAdListener(adListener);
    LinearLayout rootLayout = (LinearLayout)findViewById(R.id.rootViewGroup);
    // The banner spans the full width and keeps its own height.
    RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rootLayout.addView(this.adView, layoutParam);
    AdRequest adRequest = new AdRequest.Builder().build();
    this.adView.loadAd(adRequest);
    // Found before initViews, which attaches a listener to it and would fail on a null field.
    this.facebookButton = (Button) this.findViewById(R.id.facebook);
    this.bitmapCache = new SparseArray<>();
    this.appName = getString(R.string.app_name);
    this.appPackage = getPackageName();
    // trans480 becomes the base image of editImageView and is also kept in transparentBitmap; a
    // failure is logged and setup continues.
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans480);
    try
    {
      this.editImageView.setImageBitmap(localBitmap);
      this.transparentBitmap = localBitmap;
    }
    catch (Exception localException2)
    {
      Log.v("EditActivityHelper", "some error occur");
      localException2.printStackTrace();
    }
    Log.i("EditActivityHelper", "display ok");
    this.mainScrollView = ((HorizontalScrollView)findViewById(R.id.scroll));
    this.editScrollView = ((HorizontalScrollView)findViewById(R.id.horizontalScrollView));
    this.backgroundScrollView = ((HorizontalScrollView)findViewById(R.id.bgsScrollView));
    this.saveLayout = ((LinearLayout)findViewById(R.id.setsave));
    this.stickerScrollView = ((HorizontalScrollView)findViewById(R.id.scrollstk));
    this.textLayout = ((LinearLayout)findViewById(R.id.lineartxt));
    // Starting state: the text strip is hidden and the sticker strip is shown.
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.VISIBLE);
    this.gestureLayout = ((FrameLayout)findViewById(R.id.iv_gesture1));
    this.gestureImageView = ((ImageView)findViewById(R.id.iv_gesture));
    // The default background is bd4, the same drawable applyBackground(4) sets, but
    // backgroundIndex is left at 0.
    this.gestureImageView.setBackgroundResource(R.drawable.bd4);
    // Runs last because it uses editImageView and facebookButton, both assigned above.
    initViews();
  }
  
  /**
   * Shows the save strip and turns layer editing on while hiding the edit, background, text and
   * sticker strips.
   */
  public void pip(View paramView)
  {
    this.saveLayout.setVisibility(View.VISIBLE);
    this.editScrollView.setVisibility(View.INVISIBLE);
    this.backgroundScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Only disables layer editing and shows the main strip; it starts nothing.
   */
  public void rate(View paramView)
  {
    this.editImageView.setEnabled(false);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the text strip and stores the wallpaper settings in "cube2settings". The saved path is
   * external storage, then appName, then fileName; a picture that could not be saved stores
   * nothing.
   */
  public void set(View paramView)
  {
    // Saving runs first, and the strips switch to text mode whether or not it succeeded; only a
    // null fileName stops the preference and wallpaper steps.
    this.fileName = AppFrbgSimpleActivity.saveComposedPicture(this.gestureLayout, this.appName);
    this.editImageView.setEnabled(true);
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.textLayout.setVisibility(View.VISIBLE);
    this.mainScrollView.setVisibility(View.INVISIBLE);
    if (this.fileName == null)
      return;
    // commit writes both path keys synchronously, so they are stored before the wallpaper screen
    // is started.
    SharedPreferences.Editor localEditor = getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
    localEditor.putBoolean("is", false);
    localEditor.putBoolean("is", false);
    localEditor.putString("set_background", "paths");
    localEditor.putString("ownkiss", Environment.getExternalStorageDirectory() + "/" + this.appName + "/" + this.fileName);
    localEditor.putString("pathsownkiss", Environment.getExternalStorageDirectory() + "/" + this.appName + "/" + this.fileName);
    localEditor.commit();
    Intent localIntent = new Intent();
    try
    {
      // On API 16 and later it asks for HuntFallWallpaper directly and falls back to the general
      // live wallpaper chooser if no activity takes that request. On older versions it opens the
      // chooser and shows a toast. Request code 0 matches none of the branches in
      // onActivityResult.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
      {
        localIntent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        // The component is built from this class's package name and the canonical class name of
        // HuntFallWallpaper.
        localIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(TBDGestureImageActivity.class.getPackage().getName(), HuntFallWallpaper.class.getCanonicalName()));
        try
        {
          startActivityForResult(localIntent, 0);
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
          localIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
          // The fallback uses startActivity, so no result comes back from the chooser.
          startActivity(localIntent);
        }
      }
      else
      {
        try
        {
          Intent chooserIntent = new Intent();
          chooserIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
          startActivity(chooserIntent);
          Toast.makeText(getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
        }
        catch (ActivityNotFoundException localActivityNotFoundException) {}
      }
    }
    catch (Exception localException1) {}
  }

  /**
   * Shows the sticker strip with layer editing on, and hides the text and main strips.
   */
  public void setwall(View paramView)
  {
    this.editImageView.setEnabled(true);
    this.stickerScrollView.setVisibility(View.VISIBLE);
    this.textLayout.setVisibility(View.INVISIBLE);
    this.mainScrollView.setVisibility(View.INVISIBLE);
  }

  /**
   * Saves the composed picture and offers it through a send chooser as an image stream. It stops
   * if saving returns null, and any failure while building or starting the intent is ignored.
   */
  public void shares(View paramView)
  {
    this.fileName = AppFrbgSimpleActivity.saveComposedPicture(this.gestureLayout, this.appName);
    if (this.fileName == null)
      return;
    try
    {
      Intent shareIntent = new Intent("android.intent.action.SEND");
      shareIntent.setType("image/jpg");
      shareIntent.putExtra("android.intent.extra.EMAIL", "https://play.google.com/store/search?q=" + getPackageName());
      shareIntent.putExtra("android.intent.extra.SUBJECT", "Greetings Photo Frames camera & More apps by Sample Studio");
      shareIntent.putExtra("android.intent.extra.TEXT", "Thanks");
      // A file Uri built from external storage, appName and fileName, the same place set stores in
      // its preferences.
      Uri opath = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + this.appName + "/", this.fileName));
      Log.d("imageopen", "" + this.fileName);
      shareIntent.putExtra("android.intent.extra.STREAM", opath);
      startActivity(Intent.createChooser(shareIntent, "Send Email"));
    }
    catch (Exception localException) {}
  }

  /**
   * Opens the typing screen; its text comes back under request 12 in onActivityResult.
   */
  public void text(View paramView)
  {
    startActivityForResult(new Intent(this, MainActivityT.class), 12);
  }

  /**
   * Adds sticker p1 as a new layer on top of the existing ones, hides the sticker strip and turns
   * layer editing on. Each tap decodes the drawable again, so tapping twice adds two independent
   * layers. Every other stN and stckN handler with a body follows the same steps with its own
   * drawable.
   */
  public void st1(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st10(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p10);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st11(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p11);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st12(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p12);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st13(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p13);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st14(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p14);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st15(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p15);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st16(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p16);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st17(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p17);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st18(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p18);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st19(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p19);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st2(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st20(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p20);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st21(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p21);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st22(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p22);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st23(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p23);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st24(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p24);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st25(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p25);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st26(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p26);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st27(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p27);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st28(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p28);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st29(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p29);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st3(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p3);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st30(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p30);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st4(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  /**
   * st41 to st50 add the love drawables; st47 adds love12a and st50 adds love20a, so the suffix is
   * not always the handler number minus 40.
   */
  public void st41(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love1a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st42(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love2a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st43(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love3a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st44(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love4a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st45(View paramView) {}

  public void st46(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love6a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st47(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love12a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st48(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love8a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st49(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love9a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st5(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p5);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st50(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love20a);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st6(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p6);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st7(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p7);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st8(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p8);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void st9(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p9);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  /**
   * stck1 to stck4 add the ck drawables of the same number.
   */
  public void stck1(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck1);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void stck2(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck2);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void stck3(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck3);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }

  public void stck4(View paramView)
  {
    this.stickerScrollView.setVisibility(View.INVISIBLE);
    this.editImageView.setEnabled(true);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck4);
    BitmapLayer localBitmapLayer = new BitmapLayer(localBitmap);
    this.editImageView.addLayer(localBitmapLayer);
    this.editImageView.invalidate();
  }
}
