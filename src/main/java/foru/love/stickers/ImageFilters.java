/*
 * Per-pixel and 3x3 neighbourhood colour effects on Android bitmaps. Every public filter takes the
 * same path: pixelsOf copies the bitmap into packed ARGB ints, the filter rewrites each entry with
 * the channel helpers, and bitmapOf builds the result. argb clamps the three colour channels but
 * passes alpha through untouched, which is how the filters keep transparency. convolve serves the
 * five kernel filters, which differ only in kernel, divisor and offset.
 */
package foru.love.stickers;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The effects of TBDGestureImageActivity.buttonClicked. Each filter reads the source pixels and
 * returns a new ARGB_8888 bitmap of the same size; the source is left as it was and every pixel
 * keeps its alpha. Channel results are clamped to 0..255. The 3x3 filters (emboss, engrave,
 * gaussianBlur, meanRemoval, smooth) leave the one-pixel border as it was.
 */
public class ImageFilters
{
  /**
   * In convolve, rows map to y-1, y, y+1 and columns to x-1, x, x+1; these weights sum to 1, so a
   * flat area keeps its value.
   */
  private static final int[][] EMBOSS = { { -2, -1, 0 }, { -1, 1, 1 }, { 0, 1, 2 } };
  /**
   * Only the centre (+2) and the top-left (-2) count, and they sum to 0, so a flat area gives just
   * the offset.
   */
  private static final int[][] ENGRAVE = { { -2, 0, 0 }, { 0, 2, 0 }, { 0, 0, 0 } };
  /**
   * The weights sum to 16, matching the divisor gaussianBlur passes.
   */
  private static final int[][] GAUSSIAN = { { 1, 2, 1 }, { 2, 4, 2 }, { 1, 2, 1 } };
  /**
   * The weights sum to 1, so flat areas are unchanged and only differences are amplified.
   */
  private static final int[][] MEAN_REMOVAL = { { -1, -1, -1 }, { -1, 9, -1 }, { -1, -1, -1 } };
  /**
   * The weights sum to 9, matching smooth's divisor.
   */
  private static final int[][] SMOOTH = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };

  private static int[] pixelsOf(Bitmap bitmap)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    return pixels;
  }

  private static Bitmap bitmapOf(int[] pixels, int width, int height)
  {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }

  private static int clamp(int value)
  {
    // For example, -5 gives 0, 300 gives 255 and 128 stays 128.
    return value < 0 ? 0 : (value > 255 ? 255 : value);
  }

  private static int argb(int alpha, int red, int green, int blue)
  {
    // argb(255, 300, -4, 128) gives 0xFFFF0080; alpha is not clamped, so callers pass it already
    // in 0..255.
    return alpha << 24 | clamp(red) << 16 | clamp(green) << 8 | clamp(blue);
  }

  // The channels of a packed ARGB colour, as Color.alpha/red/green/blue give them.
  private static int alpha(int pixel)
  {
    // The unsigned shift yields 0..255 even for opaque pixels, whose int value is negative.
    return pixel >>> 24;
  }

  private static int red(int pixel)
  {
    return pixel >> 16 & 0xFF;
  }

  private static int green(int pixel)
  {
    return pixel >> 8 & 0xFF;
  }

  private static int blue(int pixel)
  {
    return pixel & 0xFF;
  }

  // Luminance 0.299 R + 0.587 G + 0.114 B, rounded down.
  private static int luminance(int pixel)
  {
    // Works in thousandths to stay in integers: pure red (255, 0, 0) gives 76245 / 1000 = 76, and
    // white gives 255.
    return (299 * red(pixel) + 587 * green(pixel) + 114 * blue(pixel)) / 1000;
  }

  /**
   * Each inner pixel becomes offset + (sum of kernel * neighbour) / divisor, per channel.
   */
  private static Bitmap convolve(Bitmap bitmap, int[][] kernel, int divisor, int offset)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] source = pixelsOf(bitmap);
    // Reads come from source and writes go to the clone, so filtered pixels never feed into their
    // neighbours' sums.
    int[] result = source.clone();
    // x and y start at 1 and stop one short of each edge so every 3x3 window stays inside the
    // array; a bitmap narrower or shorter than 3 is returned unchanged.
    for (int y = 1; y < height - 1; y++)
    {
      for (int x = 1; x < width - 1; x++)
      {
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < 3; i++)
        {
          for (int j = 0; j < 3; j++)
          {
            // For i = 0 and j = 0 this reads the top-left neighbour at (y - 1) * width + x - 1.
            int pixel = source[(y + i - 1) * width + x + j - 1];
            red += kernel[i][j] * red(pixel);
            green += kernel[i][j] * green(pixel);
            blue += kernel[i][j] * blue(pixel);
          }
        }
        // Division truncates before the offset is added: a gaussian red sum of 4000 gives 250, and
        // -17 / 16 gives -1, which clamps to 0.
        result[y * width + x] = argb(alpha(source[y * width + x]), offset + red / divisor, offset + green / divisor,
            offset + blue / divisor);
      }
    }
    return bitmapOf(result, width, height);
  }

  /**
   * Raises one channel (1 red, 2 green, 3 blue) by percent: 40 makes it 1.4 times as strong.
   */
  public static Bitmap boost(Bitmap bitmap, int type, float percent)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int red = red(pixels[i]);
      int green = green(pixels[i]);
      int blue = blue(pixels[i]);
      // Red 200 with percent 40 becomes (int)(200 * 140 / 100) = 280, then clamps to 255. Any type
      // other than 1 to 3 leaves the colours as they are, but a new bitmap is still returned.
      if (type == 1)
        red = (int)(red * (100.0F + percent) / 100.0F);
      else if (type == 2)
        green = (int)(green * (100.0F + percent) / 100.0F);
      else if (type == 3)
        blue = (int)(blue * (100.0F + percent) / 100.0F);
      pixels[i] = argb(alpha(pixels[i]), red, green, blue);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Adds 60 to every channel.
   */
  public static Bitmap brightness(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      // 220 + 60 = 280 clamps to 255, so all tones from 195 up merge into full intensity.
      pixels[i] = argb(alpha(pixel), red(pixel) + 60, green(pixel) + 60, blue(pixel) + 60);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Looks through a coloured glass: each channel is scaled by its filter value out of 255, so
   * (255, 0, 0) keeps red and removes green and blue.
   */
  public static Bitmap colorFilter(Bitmap bitmap, double red, double green, double blue)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      // A channel of 200 under a filter value of 128 becomes (int)(200 * 128 / 255.0) = 100.
      pixels[i] = argb(alpha(pixel), (int)(red(pixel) * red / 255.0D), (int)(green(pixel) * green / 255.0D),
          (int)(blue(pixel) * blue / 255.0D));
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Rounds every channel down to a multiple of step, so 64 leaves four levels per channel.
   */
  public static Bitmap decreaseColorDepth(Bitmap bitmap, int step)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      // 200 with step 64 becomes 200 / 64 * 64 = 192; step must be positive, since 0 makes the
      // integer division throw.
      pixels[i] = argb(alpha(pixel), red(pixel) / step * step, green(pixel) / step * step,
          blue(pixel) / step * step);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Spreads every channel 1.5 times as far from the middle value 128.
   */
  public static Bitmap contrast(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      // 200 becomes 128 + 72 * 3 / 2 = 236 and 50 becomes 11; inputs below 43 clip to 0 and those
      // from 214 up clip to 255.
      pixels[i] = argb(alpha(pixel), 128 + (red(pixel) - 128) * 3 / 2, 128 + (green(pixel) - 128) * 3 / 2,
          128 + (blue(pixel) - 128) * 3 / 2);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Raised relief lit from the top left: flat areas keep their colour, edges turn light or dark.
   */
  public static Bitmap emboss(Bitmap bitmap)
  {
    return convolve(bitmap, EMBOSS, 1, 0);
  }

  /**
   * Cut relief on grey: flat areas become 128, edges show as the difference to the top-left
   * neighbour.
   */
  public static Bitmap engrave(Bitmap bitmap)
  {
    // A centre of 100 with a top-left neighbour of 90 gives 128 + 200 - 180 = 148.
    return convolve(bitmap, ENGRAVE, 1, 128);
  }

  /**
   * Speckle noise: every pixel is ORed with a random colour, so no bit of the source is lost and
   * white stays white.
   */
  public static Bitmap flea(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    Random random = new Random();
    for (int i = 0; i < pixels.length; i++)
      pixels[i] |= random.nextInt(0x1000000);
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * 3x3 Gaussian blur (weights 1 2 1 / 2 4 2 / 1 2 1, divided by 16).
   */
  public static Bitmap gaussianBlur(Bitmap bitmap)
  {
    return convolve(bitmap, GAUSSIAN, 16, 0);
  }

  /**
   * Gamma 2: each channel c becomes 255 * sqrt(c / 255), rounded, which lightens the dark tones.
   */
  public static Bitmap gamma(Bitmap bitmap)
  {
    // The 256-entry table is built once per call and indexed by channel value: 0 stays 0, 64
    // becomes 128 and 255 stays 255.
    int[] table = new int[256];
    for (int i = 0; i < 256; i++)
      table[i] = (int)Math.round(255.0D * Math.sqrt(i / 255.0D));
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      pixels[i] = argb(alpha(pixel), table[red(pixel)], table[green(pixel)], table[blue(pixel)]);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Every channel becomes the luminance 0.299 R + 0.587 G + 0.114 B.
   */
  public static Bitmap grayscale(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int gray = luminance(pixels[i]);
      pixels[i] = argb(alpha(pixels[i]), gray, gray, gray);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Turns the hue 120 degrees: red becomes green, green blue and blue red.
   */
  public static Bitmap hue(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    float[] hsv = new float[3];
    for (int i = 0; i < pixels.length; i++)
    {
      Color.colorToHSV(pixels[i], hsv);
      // The modulo wraps hues past 360, so 300 becomes 60; greys have zero saturation and come
      // back unchanged.
      hsv[0] = (hsv[0] + 120.0F) % 360.0F;
      // colorToHSV drops alpha, so the original alpha is passed back in here.
      pixels[i] = Color.HSVToColor(alpha(pixels[i]), hsv);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Every channel c becomes 255 - c.
   */
  public static Bitmap invert(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
      pixels[i] ^= 0xFFFFFF;
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Sharpens: nine times the pixel minus its eight neighbours.
   */
  public static Bitmap meanRemoval(Bitmap bitmap)
  {
    // A centre of 100 among eight neighbours of 90 gives 900 - 720 = 180.
    return convolve(bitmap, MEAN_REMOVAL, 1, 0);
  }

  /**
   * Doubles each channel's distance from the pixel's luminance.
   */
  public static Bitmap saturation(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      int gray = luminance(pixel);
      // (200, 100, 50) has luminance 124 and becomes (255, 76, 0) after clamping; a grey pixel
      // equals its own luminance and stays unchanged.
      pixels[i] = argb(alpha(pixel), 2 * red(pixel) - gray, 2 * green(pixel) - gray, 2 * blue(pixel) - gray);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Toned monochrome: each channel becomes the luminance times its factor, so (1.5, 0.6, 0.12)
   * gives brown tones.
   */
  public static Bitmap sepiaTone(Bitmap bitmap, double red, double green, double blue)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int gray = luminance(pixels[i]);
      // A luminance of 200 with (1.5, 0.6, 0.12) gives (300 clamped to 255, 120, 24).
      pixels[i] = argb(alpha(pixels[i]), (int)(gray * red), (int)(gray * green), (int)(gray * blue));
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Averages each pixel with its eight neighbours.
   */
  public static Bitmap smooth(Bitmap bitmap)
  {
    return convolve(bitmap, SMOOTH, 9, 0);
  }

  /**
   * Keeps only the colour bits the shade has: shading with cyan (0xFF00FFFF) removes red.
   */
  public static Bitmap shading(Bitmap bitmap, int shadingColor)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
      pixels[i] &= shadingColor | 0xFF000000;
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * Mixes 70% of each pixel with 30% of pink (255, 105, 180).
   */
  public static Bitmap tint(Bitmap bitmap)
  {
    int[] pixels = pixelsOf(bitmap);
    for (int i = 0; i < pixels.length; i++)
    {
      int pixel = pixels[i];
      // White becomes (255, 210, 232) and black (76, 31, 54); the results never exceed 255, so the
      // clamp never cuts them.
      pixels[i] = argb(alpha(pixel), (7 * red(pixel) + 3 * 255) / 10, (7 * green(pixel) + 3 * 105) / 10,
          (7 * blue(pixel) + 3 * 180) / 10);
    }
    return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
  }
}
