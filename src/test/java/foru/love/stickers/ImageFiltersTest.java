/*
 * Checks the image filters against expected pixel values. Single-pixel filters run on a 1×2
 * bitmap. The 3×3 kernel filters and blurBitmap run on a grey grid, and their results are read at
 * the centre pixel while border pixels must be left unchanged. The is helper compares colours as
 * hex strings, so a failure shows both colours in a readable form.
 */
package foru.love.stickers;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** ImageFilters and blurBitmap against pixel values worked out by hand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {
  /**
   * Red, green and blue all differ here, so a filter that touches only one channel shows which one
   * it changed.
   */
  static final int P = Color.rgb(200, 100, 50);

  /**
   * The height is colors.length / w with integer division, so any colours past the last full row
   * are dropped.
   */
  static Bitmap bmp(int w, int... colors) {
    return Bitmap.createBitmap(colors, w, colors.length / w, Bitmap.Config.ARGB_8888);
  }

  /**
   * Reads the pixel at (width / 2, 1). On a 1×2 bitmap that is (0, 1), and on the 3×3 grid it is
   * the centre (1, 1).
   */
  static void is(int r, int g, int b, Bitmap out) {
    assertEquals(Integer.toHexString(Color.rgb(r, g, b)), Integer.toHexString(out.getPixel(out.getWidth() / 2, 1)));
  }

  // 3x3 greys; the centre is 100. Results are read at the centre.
  static Bitmap grid() {
    int[] v = {110, 100, 90, 100, 100, 100, 100, 100, 130};
    for (int i = 0; i < 9; i++) v[i] = Color.rgb(v[i], v[i], v[i]);
    return bmp(3, v);
  }

  @Test
  public void pointFiltersGiveTheirHandWorkedValues() {
    Bitmap p = bmp(1, P, P);
    // Each channel keeps its place in the expected colour. Here red 200 with 40 gives 280, which
    // clips to 255.
    is(255, 100, 50, ImageFilters.boost(p, 1, 40.0F));
    is(200, 130, 50, ImageFilters.boost(p, 2, 30.0F));
    is(200, 100, 83, ImageFilters.boost(p, 3, 67.0F));
    // The expected values fit adding 60 to each channel: 200 + 60 = 260 clips to 255, and green
    // and blue become 160 and 110.
    is(255, 160, 110, ImageFilters.brightness(p));
    is(200, 0, 0, ImageFilters.colorFilter(p, 255.0D, 0.0D, 0.0D));
    is(0, 100, 0, ImageFilters.colorFilter(p, 0.0D, 255.0D, 0.0D));
    // The expected channels are each value rounded down to a multiple of the step. With 64, 200
    // becomes 192, 100 becomes 64 and 50 becomes 0. With 32 they become 192, 96 and 32.
    is(192, 64, 0, ImageFilters.decreaseColorDepth(p, 64));
    is(192, 96, 32, ImageFilters.decreaseColorDepth(p, 32));
    is(236, 86, 11, ImageFilters.contrast(p));
    is(226, 160, 113, ImageFilters.gamma(p));
    // 0.299·200 + 0.587·100 + 0.114·50 = 124.2, which lands on the expected 124.
    is(124, 124, 124, ImageFilters.grayscale(p));
    is(55, 155, 205, ImageFilters.invert(p));
    is(255, 76, 0, ImageFilters.saturation(p));
    is(186, 74, 14, ImageFilters.sepiaTone(p, 1.5D, 0.6D, 0.12D));
    is(148, 107, 255, ImageFilters.sepiaTone(p, 1.2D, 0.87D, 2.1D));
    // The expected colours are P bitwise ANDed with the shade. Cyan clears red, and yellow clears
    // blue.
    is(0, 100, 50, ImageFilters.shading(p, Color.CYAN));
    is(200, 100, 0, ImageFilters.shading(p, Color.YELLOW));
    is(216, 101, 89, ImageFilters.tint(p));
    is(0, 255, 0, ImageFilters.hue(bmp(1, Color.RED, Color.RED)));
    is(0, 0, 255, ImageFilters.hue(bmp(1, Color.GREEN, Color.GREEN)));
    Bitmap flea = ImageFilters.flea(bmp(1, P, Color.WHITE));
    // Masking with P checks that every bit set in P is still set. Bits may be added but none
    // removed, and white, with all bits set, must stay white.
    assertEquals(P, flea.getPixel(0, 0) & P);
    assertEquals(Color.WHITE, flea.getPixel(0, 1));
    Bitmap black = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    black.eraseColor(Color.BLACK);
    Bitmap noise = ImageFilters.flea(black);
    int noisy = 0;
    for (int x = 0; x < 8; x++)
      for (int y = 0; y < 8; y++)
        if (noise.getPixel(x, y) != Color.BLACK) noisy++;
    // More than 32 of the 64 pixels must differ from black.
    assertTrue(noisy > 32); // random bits are set on (almost) every pixel
  }

  @Test
  public void kernelFiltersChangeTheInsideAndKeepTheBorder() {
    Bitmap g = grid();
    is(140, 140, 140, ImageFilters.emboss(g));
    is(108, 108, 108, ImageFilters.engrave(g));
    // The weights 1 2 1 / 2 4 2 / 1 2 1 give 110 + 200 + 90 + 200 + 400 + 200 + 100 + 200 + 130 =
    // 1630. 1630 / 16 = 101.875, truncated to 101.
    is(101, 101, 101, ImageFilters.gaussianBlur(g)); // 1630 / 16
    is(70, 70, 70, ImageFilters.meanRemoval(g));
    // 930 / 9 = 103.33, truncated to 103.
    is(103, 103, 103, ImageFilters.smooth(g)); // 930 / 9
    // Corner (0, 0) and corner (2, 2) have no full 3×3 neighbourhood, so they keep their grid
    // values of 110 and 130.
    assertEquals(Color.rgb(110, 110, 110), ImageFilters.smooth(g).getPixel(0, 0));
    assertEquals(Color.rgb(130, 130, 130), ImageFilters.emboss(g).getPixel(2, 2));
  }

  @Test
  public void blurBitmapChangesOnlyPixelsAtLeastTheRadiusFromEveryEdge() {
    Bitmap out = TBDGestureImageActivity.blurBitmap(grid(), 1);
    // 930 − 100 = 830, and 830 / 8 = 103.75, truncated to 103.
    is(103, 103, 103, out); // the eight neighbours 830 / 8, the centre not counted
    assertEquals(Color.rgb(110, 110, 110), out.getPixel(0, 0));
    // Pixel (1, 0) lies on the top edge, less than the radius from it, so it keeps its 100.
    assertEquals(Color.rgb(100, 100, 100), out.getPixel(1, 0));
    // A side no longer than 2r changes nothing.
    Bitmap thin = bmp(2, Color.RED, Color.BLUE, Color.BLUE, Color.RED, Color.RED, Color.BLUE);
    // This bitmap is 2 wide and 3 tall. A width of 2 ≤ 2·1 leaves no pixel at least the radius
    // from both side edges.
    assertTrue(thin.sameAs(TBDGestureImageActivity.blurBitmap(thin, 1)));
  }
}
