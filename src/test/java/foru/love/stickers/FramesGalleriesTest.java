/*
 * Exercises the frame editor GestureImageActivity, the saved-pictures list GaleryList, the
 * single-picture screen Change, the framed-photo grid FrLoadTree, the multi-pick
 * AndroidCustomGalleryActivity, and the GridImageAdapter and GalleryAdapter thumbnail adapters
 * under Robolectric. Test pictures are solid-colour JPEGs written into folders under external
 * storage, so colour checks go through assertNear, which allows for JPEG loss. Pick results come
 * from PickedProvider, registered under the authority "foru.test.picked", which answers every
 * query with the file in its static path. Shares and wallpaper changes are checked on the intents
 * recorded by ShadowActivity, and saved files are decoded from disk.
 */
package foru.love.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesGalleriesTest {

    /** The picker's answer: one row whose DATA column is the picked file. */
    public static class PickedProvider extends ContentProvider {
        /**
         * Set before each result is delivered; the provider reads it at query time.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The column is named by MediaStore's DATA constant, so a lookup by that column finds
            // path, and every Uri gets the same single row.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File picture(String dir, String name, int w, int h, int color) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // An existing folder is fine, and a file of the same name is overwritten.
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (var out = new FileOutputStream(file)) {
            // JPEG at quality 95 is lossy, which is why colour checks use assertNear rather than
            // equality.
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static void assertNear(int expected, int actual) {
        int d = 0;
        // Sums the absolute differences of the blue, green and red bytes (shifts 0, 8, 16); alpha
        // is ignored. Expected 0xFFFF0000 against 0xFFF40A05 gives 5 + 10 + 11 = 26, which passes,
        // and any total of 40 or more fails.
        for (int shift = 0; shift < 24; shift += 8) d += Math.abs((expected >> shift & 255) - (actual >> shift & 255));
        assertTrue(Integer.toHexString(actual), d < 40);
    }

    private static Intent chosen(ShadowActivity s) {
        Intent chooser = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Fails unless the next started activity is a chooser, then returns the intent it wraps.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Bitmap shown(View root, int id) {
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Child 0 of a bound picker cell is its thumbnail, child 1 its check box (their ids are the position). */
    private static View cell(GridView grid, int position, int child) {
        // Assumes grid child index equals adapter position, which holds while the grid starts at
        // position 0.
        return ((ViewGroup) grid.getChildAt(position)).getChildAt(child);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void frameEditorShowsPhotoSetsFramesSavesAndShares() throws Exception {
        PickedProvider.path = picture("pics", "photo.jpg", 60, 60, Color.RED).getAbsolutePath();
        // Registered before the result is delivered, because that is when the activity queries it.
        Robolectric.setupContentProvider(PickedProvider.class, "foru.test.picked");
        GestureImageActivity a = Robolectric.buildActivity(GestureImageActivity.class).setup().get();
        ShadowActivity s = shadowOf(a);
        // Building the activity already started an ACTION_PICK with request code 1.
        var pick = s.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://foru.test.picked/1")));
        // A 60 pixel photo is shown at its full width.
        assertEquals(60, shown(a.getWindow().getDecorView(), R.id.iv_gesture).getWidth());

        // fm1..fm12 and the drawable each sets (Frame1/10/11/12 and SetBackgroundN)
        int[] buttons = {R.id.fm1, R.id.fm2, R.id.fm3, R.id.fm4, R.id.fm5, R.id.fm6, R.id.fm7, R.id.fm8,
                R.id.fm9, R.id.fm10, R.id.fm11, R.id.fm12};
        // fm8 sets bg1 and every other fmN sets bg(N+1) or bgN; for example i = 7 is fm8 and gives
        // bg1.
        int[] frames = {2, 3, 4, 5, 6, 7, 8, 1, 9, 10, 11, 12};
        for (int i = 0; i < 12; i++) {
            a.findViewById(buttons[i]).performClick();
            Bitmap set = ((BitmapDrawable) a.imageView.getBackground()).getBitmap();
            int bg = a.getResources().getIdentifier("bg" + frames[i], "drawable", a.getPackageName());
            // sameAs compares dimensions, configuration and every pixel.
            assertTrue("fm" + (i + 1), set.sameAs(BitmapFactory.decodeResource(a.getResources(), bg)));
        }
        // fm12 is the last frame set, so its bg12 corner colour is what the saved picture should
        // show.
        int frameColor = BitmapFactory.decodeResource(a.getResources(), R.drawable.bg12).getPixel(0, 0);
        // Lets pending layout and posted work run, so the views have their sizes before saving.
        idle();
        a.findViewById(R.id.button1).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/" + a.fileName);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The saved JPEG is the composed view at iv_gesture1's width: the frame at pixel (1, 1)
        // over the red photo at the centre.
        assertEquals(a.findViewById(R.id.iv_gesture1).getWidth(), jpeg.getWidth());
        assertNear(frameColor, jpeg.getPixel(1, 1));
        assertNear(Color.RED, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2));
        // Saving also inserts a MediaStore row, and the first insert recorded must carry the
        // file's name.
        var insert = shadowOf(a.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved.getName(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        a.findViewById(R.id.facebook).performClick();
        // The share uses a file Uri to the saved JPEG itself.
        assertEquals(Uri.fromFile(saved), chosen(s).getParcelableExtra(Intent.EXTRA_STREAM));

        // a camera-sized photo comes in sampled down to the screen, its shape kept
        PickedProvider.path = picture("pics", "big.jpg", 2000, 1000, Color.RED).getAbsolutePath();
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://foru.test.picked/2")));
        Bitmap big = shown(a.getWindow().getDecorView(), R.id.iv_gesture);
        var dm = a.getResources().getDisplayMetrics();
        // A 2000x1000 photo is shown no wider than the longer screen side.
        assertTrue(big.getWidth() + "", big.getWidth() <= Math.max(dm.widthPixels, dm.heightPixels));
        // The 2:1 shape must survive sampling exactly, not just approximately.
        assertEquals(big.getWidth(), 2 * big.getHeight());
    }

    @Test
    public void frameEditorSetsWallpaperAndRates() {
        GestureImageActivity a = Robolectric.buildActivity(GestureImageActivity.class).setup().get();
        ShadowActivity s = shadowOf(a);
        // Only drains the pick request; no result is delivered, so no photo is chosen.
        s.getNextStartedActivityForResult();
        idle();
        a.findViewById(R.id.setwall).performClick();
        String own = a.getSharedPreferences("cube2settings", 0).getString("ownkiss", null);
        // setwall saves into the app_name folder and stores that path under "ownkiss" in
        // "cube2settings".
        assertEquals(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/" + a.fileName).getPath(), own);
        assertTrue(BitmapFactory.decodeFile(own).getWidth() > 0);
        // The live-wallpaper preview is started for result and names HuntFallWallpaper.
        Intent preview = s.getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(a, HuntFallWallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        a.findViewById(R.id.rate).performClick();
        Intent store = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // rate opens a view intent whose details page names this package.
        assertEquals("market://details?id=foru.love.stickers", store.getDataString());
    }

    @Test
    public void frameEditorSetsNoWallpaperWhenSavingFails() throws Exception {
        // a file where the pictures' folder should be: nothing can be written there
        new File(Environment.getExternalStorageDirectory(), "Love Stickers").createNewFile();
        GestureImageActivity a = Robolectric.buildActivity(GestureImageActivity.class).setup().get();
        shadowOf(a).getNextStartedActivityForResult();
        idle();
        a.findViewById(R.id.setwall).performClick();
        // When saving fails, no path is stored and no preview is started.
        assertFalse(a.getSharedPreferences("cube2settings", 0).contains("ownkiss"));
        assertEquals(null, shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void savedPicturesListAndOpenChange() throws Exception {
        picture("Love Stickers", "100.jpg", 80, 40, Color.BLUE);
        File second = picture("Love Stickers", "200.jpg", 40, 80, Color.GREEN);
        // Text content, not an image, so it can never decode.
        java.nio.file.Files.writeString(new File(second.getParentFile(), "300.jpg").toPath(), "cut off");
        GaleryList a = Robolectric.buildActivity(GaleryList.class).setup().get();
        idle();
        ListView list = a.findViewById(R.id.galleryList);
        // Every file in the folder gets a row, whether or not it decodes.
        assertEquals(3, list.getAdapter().getCount());
        // a file that is no picture gets a row without a thumbnail
        assertEquals("300.jpg", ((TextView) list.getChildAt(2).findViewById(R.id.textView1)).getText().toString());
        assertEquals(null, ((ImageView) list.getChildAt(2).findViewById(R.id.imageView1)).getDrawable());
        View row = list.getChildAt(1);
        assertEquals("200.jpg", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        Bitmap thumb = shown(row, R.id.imageView1);
        // The thumbnail is 50 pixels wide whatever the source width, here 40.
        assertEquals(50, thumb.getWidth());
        assertNear(Color.GREEN, thumb.getPixel(25, 25));

        // Position and id are both 1, the row for 200.jpg.
        list.performItemClick(row, 1, 1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Change.class.getName(), open.getComponent().getClassName());
        // Change receives the picture's absolute path in the "path" extra.
        assertEquals(second.getAbsolutePath(), open.getStringExtra("path"));
    }

    @Test
    public void changeShowsPictureExportsScreenAndGoesBack() throws Exception {
        // Marks external storage as mounted, so Change sees it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pic = picture("Love Stickers", "300.jpg", 64, 32, Color.MAGENTA);
        Change c = Robolectric.buildActivity(Change.class, new Intent().putExtra("path", pic.getPath())).setup().get();
        idle();
        assertEquals(64, shown(c.getWindow().getDecorView(), R.id.changePicture).getWidth());

        c.findViewById(R.id.exit_btn).performClick();
        // The controls and the button are visible again after the click.
        assertEquals(View.VISIBLE, c.controlsView.getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.exit_btn).getVisibility());
        Intent send = chosen(shadowOf(c));
        assertEquals("image/jpeg", send.getType());
        File shot = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(pic.getParentFile(), shot.getParentFile());
        // The exported JPEG lands in the picture's own folder at the decor view's width, a capture
        // of the whole screen.
        assertEquals(c.getWindow().getDecorView().getWidth(), BitmapFactory.decodeFile(shot.getPath()).getWidth());

        c.findViewById(R.id.exit_wall).performClick();
        // The wallpaper path is the shown file's own path, not a copy.
        assertEquals(pic.getPath(), c.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
        Intent wall = shadowOf(c).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wall.getAction());
        assertEquals("foru.love.stickers/.HuntFallWallpaper", ((ComponentName) wall.getParcelableExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).flattenToShortString());

        c.findViewById(R.id.Back).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void framedPhotosGrid() throws Exception {
        picture("foruframes", "1.jpg", 40, 40, Color.YELLOW);
        picture("foruframes", "2.jpg", 40, 40, Color.CYAN);
        picture("Love Stickers", "3.jpg", 40, 40, Color.CYAN);
        FrLoadTree a = Robolectric.buildActivity(FrLoadTree.class).setup().get();
        GridView grid = a.findViewById(R.id.frameGrid);
        // Only files in foruframes count; 3.jpg in the other folder is left out.
        assertEquals(2, grid.getAdapter().getCount());
        // Called directly with no convertView, so the check does not depend on the grid's layout.
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("1.jpg", ((TextView) item.findViewById(R.id.text)).getText().toString());
        assertNear(Color.YELLOW, shown(item, R.id.image).getPixel(20, 20));
    }

    private static AndroidCustomGalleryActivity pickGallery() throws Exception {
        picture("Love Stickers", "1.jpg", 300, 200, Color.RED);
        picture("Love Stickers", "2.jpg", 300, 200, Color.BLUE);
        AndroidCustomGalleryActivity a = Robolectric.buildActivity(AndroidCustomGalleryActivity.class).setup().get();
        // Lets the thumbnails load before the grid is inspected.
        idle();
        return a;
    }

    private static void tap(View v) {
        // The touch is at (5, 5) in the view's own coordinates and goes straight to the view,
        // skipping the grid. Down at 0 ms and up at 10 ms is a short tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    @Test
    public void pickSeveralPicturesByCheckBoxOrThumbnail() throws Exception {
        AndroidCustomGalleryActivity a = pickGallery();
        GridView grid = a.findViewById(R.id.thumbnailGrid);
        assertEquals(2, grid.getChildCount());
        // A 300-wide source is reduced to at most 150.
        assertTrue(a.thumbnails[0].getWidth() <= 150);
        assertNotNull(((ImageView) cell(grid, 0, 0)).getDrawable());
        cell(grid, 0, 1).performClick();
        tap(cell(grid, 1, 0));
        // A check-box click and a thumbnail tap both write the same selection array, and both
        // check boxes show it.
        assertTrue(Arrays.equals(new boolean[] {true, true}, a.thumbnailsSelection));
        assertTrue(((CheckBox) cell(grid, 0, 1)).isChecked());
        assertTrue(((CheckBox) cell(grid, 1, 1)).isChecked());
    }

    @Test
    public void selectionToggleFlipsBackAndBothWaysShareTheState() throws Exception {
        AndroidCustomGalleryActivity a = pickGallery();
        GridView grid = a.findViewById(R.id.thumbnailGrid);
        tap(cell(grid, 1, 0));
        // A second tap on the same thumbnail deselects it.
        tap(cell(grid, 1, 0));
        assertFalse(a.thumbnailsSelection[1]);
        assertFalse(((CheckBox) cell(grid, 1, 1)).isChecked());
        // a touch selects, the check box then deselects the same picture
        tap(cell(grid, 0, 0));
        CheckBox box = (CheckBox) cell(grid, 0, 1);
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(a.thumbnailsSelection[0]);
        assertFalse(box.isChecked());
        // Toggling picture 0 leaves picture 1's entry untouched.
        assertFalse(a.thumbnailsSelection[1]);
    }

    @Test
    public void gridImageAdapterSampleSizeFitsA144By240Box() throws Exception {
        // Paths and labels are parallel arrays, one entry per picture.
        var adapter = new GridImageAdapter(Robolectric.buildActivity(Activity.class).get(),
                new String[] {picture("s", "tall.jpg", 576, 1920, Color.RED).getPath(),
                        picture("s", "wide.jpg", 1920, 960, Color.RED).getPath(),
                        picture("s", "small.jpg", 100, 100, Color.RED).getPath()},
                new String[] {"tall", "wide", "small"});
        // tall: width/144 = 4; wide: height/240 = 4; small: 1
        int[][] sizes = {{144, 480}, {480, 240}, {100, 100}};
        for (int i = 0; i < 3; i++) {
            Bitmap b = shown(adapter.getView(i, null, null), R.id.image);
            assertEquals(sizes[i][0], b.getWidth());
            // wide gives 1920/4 = 480 by 960/4 = 240, and small keeps sample size 1 at 100x100.
            assertEquals(sizes[i][1], b.getHeight());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void galleryAdapterSampleSizeIsLongerSideOver40() throws Exception {
        // JDK-written files; the legacy decoder notes inSampleSize in the bitmap's description
        String[] paths = {File.createTempFile("wide", ".jpg").getPath(), File.createTempFile("tall", ".jpg").getPath()};
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "jpg", new File(paths[0]));
        ImageIO.write(new BufferedImage(300, 900, BufferedImage.TYPE_INT_RGB), "jpg", new File(paths[1]));
        // Set to match the two paths given to the adapter.
        GaleryList.imageCount = 2;
        var adapter = new GalleryAdapter(Robolectric.buildActivity(Activity.class).get(), paths, paths);
        // Integer division: 900/40 = 22.5 becomes 22.
        String[] expected = {"inSampleSize=20", "inSampleSize=22"}; // 800/40, 900/40
        for (int i = 0; i < 2; i++) {
            Bitmap b = shown(adapter.getView(i, null, null), R.id.imageView1);
            // The thumbnail is 50 wide whatever sample size decoded it.
            assertEquals(50, b.getWidth());
            assertTrue(shadowOf(b).getDescription(), shadowOf(b).getDescription().contains(expected[i]));
        }
    }
}
