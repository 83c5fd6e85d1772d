/*
 * Robolectric tests for the live wallpaper and its settings screen, run with native graphics so
 * that bitmaps hold real pixels. The HuntFallWallpaper service's engine draws into one Bitmap
 * through a proxy SurfaceHolder. Tests advance the main looper in frame-sized steps and then read
 * pixels to tell the loading image, the background and the sprites apart. Preferences in
 * "cube2settings" choose the background and whether and which way sprites fall. The engine's
 * scaleTask has to finish before the engine is made visible. Other tests drive Snowflake directly,
 * feed accelerometer events to the service, and click the settings screen's toggles, navigation
 * buttons and ad listener.
 */
package foru.love.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * The surface is much taller than wide, so the upper and lower halves clearly separate the two
     * fall directions.
     */
    static final int W = 100, H = 400;
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Every lockCanvas draws into this one bitmap, and tests read it after frames have run.
     */
    final Bitmap surface = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    /**
     * Set by engine() so that tests can read service state such as shakeCount and fallType.
     */
    HuntFallWallpaper service;

    SharedPreferences prefs() {
        return ctx.getSharedPreferences("cube2settings", 0);
    }

    /**
     * The centre pixel of the decoded drawable serves as that image's signature colour when
     * scanning the surface.
     */
    int colour(int drawable) {
        Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * The top-left pixel, compared against the surface's top-left pixel while the shake frames
     * play.
     */
    int ringColour(int drawable) {
        return BitmapFactory.decodeResource(ctx.getResources(), drawable).getPixel(0, 0);
    }

    static void frames(int n) {
        // Advances the main looper clock by n frame periods, so draw work scheduled every FRAME_MS
        // runs about n times. For example, frames(40) advances 40 × FRAME_MS ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StickerWallpaperEngine.FRAME_MS * n));
    }

    static void awaitTask(StickerWallpaperEngine engine) throws InterruptedException {
        // Polls for up to 4000 × 5 ms, about 20 s, while scaleTask runs on its own thread. Idling
        // each round lets its completion step run on the main looper.
        for (int i = 0; i < 4000 && engine.scaleTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The wallpaper service creates its engine, which gets a surface backed by a Bitmap. */
    StickerWallpaperEngine engine() {
        service = Robolectric.setupService(HuntFallWallpaper.class);
        StickerWallpaperEngine engine = (StickerWallpaperEngine) service.onCreateEngine();
        // lockCanvas returns a Canvas over surface. Other boolean methods return false and
        // everything else returns null, so unlocking and callback registration do nothing.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (p, m, a) -> m.getName().equals("lockCanvas") ? new Canvas(surface)
                        : m.getReturnType() == boolean.class ? false : null);
        // Calls follow the real lifecycle order: create, surface created, then the surface size.
        // Once onSurfaceChanged returns, the loading image is already on the surface.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        return engine;
    }

    StickerWallpaperEngine start() throws InterruptedException {
        // The engine is made visible only after the task has finished, since visibility is what
        // starts the falling frames.
        StickerWallpaperEngine engine = engine();
        awaitTask(engine);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Rows {first, last} holding a pixel unlike the background colour; {-1, -1} if none. */
    int[] spriteRows(int background) {
        int[] rows = {-1, -1};
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                if (surface.getPixel(x, y) != background) {
                    if (rows[0] < 0) rows[0] = y;
                    rows[1] = y;
                }
            }
        }
        return rows;
    }

    @Test
    public void wallpaperDrawsLoadingThenBackgroundAndFallingSprites() throws Exception {
        // bg35 is chosen as the background, with falling sprites switched off.
        prefs().edit().putString("ownkiss", "bg35").putString("falls", "disable").commit();
        StickerWallpaperEngine engine = engine();
        // The task has not finished yet: the loading image shows in the middle.
        assertEquals(colour(R.drawable.loading), surface.getPixel(W / 2, H / 2));
        // The corner stays black around the centred loading image.
        assertEquals(Color.BLACK, surface.getPixel(0, 0));
        awaitTask(engine);
        engine.onVisibilityChanged(true);
        frames(40);
        // A result of -1 means every pixel matches n5's centre colour, so the background fills the
        // surface and no sprite was drawn.
        assertEquals(-1, spriteRows(colour(R.drawable.n5))[0]);
        engine.onDestroy();

        prefs().edit().putString("falls", "enable").commit();
        StickerWallpaperEngine down = start();
        frames(40);
        int[] rows = spriteRows(colour(R.drawable.n5));
        // With falling on and the default direction, sprites that start at the top stay within the
        // upper half after 40 frames.
        assertTrue(rows[0] >= 0 && rows[1] < H / 2);
        down.onVisibilityChanged(false);
        // After erasing to transparent, a hidden engine draws nothing, so the pixel stays 0.
        surface.eraseColor(0);
        frames(5);
        assertEquals(0, surface.getPixel(0, 0)); // hidden: no more frames
        down.onDestroy();

        // "top" makes sprites rise from below, so after 40 frames they all lie below the middle.
        prefs().edit().putString("falldown", "top").commit();
        start();
        frames(40);
        rows = spriteRows(colour(R.drawable.n5));
        assertTrue(rows[0] > H / 2);
    }

    @Test
    public void scaleTaskPicksTheBackgroundByMode() throws Exception {
        File picture = new File(ctx.getFilesDir(), "saved.png");
        Bitmap saved = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        saved.eraseColor(0xff123456);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each case pairs an "ownkiss" value with either a drawable id or a raw ARGB colour.
        // "shake", a missing file and an unknown value all fall back to robot.
        Object[][] cases = {{"bg31", R.drawable.n1}, {"bg310", R.drawable.n10}, {"bg320", R.drawable.n20},
                {"shake", R.drawable.robot}, {picture.getPath(), 0xff123456},
                {"/no/such/picture.png", R.drawable.robot}, {"abc", R.drawable.robot}};
        prefs().edit().putString("falls", "disable").commit();
        for (Object[] c : cases) {
            prefs().edit().putString("ownkiss", (String) c[0]).commit();
            StickerWallpaperEngine engine = start();
            // An opaque colour has its top bit set, so as an int it is negative: 0xff123456 equals
            // -15584170. Resource ids are positive, so the sign tells the two kinds apart.
            int expected = (Integer) c[1] < 0 ? (Integer) c[1] : colour((Integer) c[1]);
            assertEquals((String) c[0], expected, surface.getPixel(W / 2, H / 2));
            // Checking the centre and the bottom-left corner shows that the chosen image fills the
            // whole surface.
            assertEquals((String) c[0], expected, surface.getPixel(0, H - 1));
            if (((String) c[0]).startsWith("bg3")) {
                // For the bg3 backgrounds, the loading image is scaled to half the surface width,
                // here 50 px.
                assertEquals(W / 2, engine.loadingImage.getWidth());
            }
            engine.onDestroy();
        }
    }

    @Test
    public void snowflakeWrapsToItsStartAndFadesTowardsTheEnd() {
        Bitmap sprite = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (boolean down : new boolean[] {true, false}) {
            // The sprite travels over a 300 px span. It wraps at -h going down and at 300 + h
            // going up, where h is the sprite bitmap's height after construction.
            Snowflake flake = new Snowflake(sprite, 300, 100);
            int h = flake.getBitmap().getHeight(), end = 300 + h;
            float startX = flake.getX();
            if (!down) {
                flake.step(false); // leaving the top at once: restarts below the screen
                assertEquals(end, flake.getY(), 0);
            }
            int last = 255, wraps = 0;
            // The loop stops at the first wrap, with 2000 steps as the cap.
            for (int i = 0; i < 2000 && wraps == 0; i++) {
                float before = flake.getY();
                flake.step(down);
                // A step that moves against the direction of travel marks the wrap.
                if (down ? flake.getY() < before : flake.getY() > before) {
                    wraps++;
                    // After wrapping, y restarts just outside the screen on the starting side and
                    // x returns to its starting value.
                    assertEquals(down ? -h : end, flake.getY(), 0);
                    assertEquals(startX, flake.getX(), 0);
                } else {
                    // The shared static paint's alpha never rises during a pass. It is 255 over
                    // the first half of the travel and has reached 0 on the last step before the
                    // wrap.
                    int alpha = Snowflake.paint.getAlpha();
                    assertTrue(alpha <= last);
                    if (down ? flake.getY() <= end / 2 : flake.getY() >= end / 2) {
                        assertEquals(255, alpha);
                    }
                    last = alpha;
                }
            }
            assertEquals(1, wraps);
            assertEquals(0, last);
        }
    }

    @Test
    public void touchPushesTheSpritesAwayFromTheFinger() throws Exception {
        StickerWallpaperEngine engine = start();
        frames(10);
        // The finger is placed at the horizontal centre, a quarter of the way down the surface.
        float fx = W / 2f, fy = H / 4f;
        Snowflake[] flakes = engine.flakes;
        // Records each sprite centre's horizontal and vertical distance from the finger before the
        // touch.
        float[][] gap = new float[flakes.length][];
        for (int i = 0; i < flakes.length; i++) {
            gap[i] = gap(flakes[i], fx, fy);
        }
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fx, fy, 0));
        frames(5);
        for (int i = 0; i < flakes.length; i++) {
            float[] now = gap(flakes[i], fx, fy);
            // Five frames after the touch, every sprite is farther from the finger on both axes.
            assertTrue("flake " + i, now[0] > gap[i][0] && now[1] > gap[i][1]);
        }
    }

    /** Distance of the sprite's centre from (fx, fy) along x and y. */
    static float[] gap(Snowflake f, float fx, float fy) {
        return new float[] {Math.abs(f.getX() + f.getBitmap().getWidth() / 2f - fx),
                Math.abs(f.getY() + f.getBitmap().getHeight() / 2f - fy)};
    }

    @Test
    public void shakeSettlesOnceAfterTheQuietWindowAndPlaysTheShakeFrames() throws Exception {
        // Falling is switched off so the screen shows only the shake background and frames.
        prefs().edit().putString("falls", "disable").commit();
        StickerWallpaperEngine engine = start();
        SensorManager sensors = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        float[] strong = {20, 0, 0}, quiet = {0, 0, 9.8f};
        // Reading index i is sent after waiting waits[i] ms, so the cumulative times are 0, 0,
        // 300, 300, 300, 700, 700, 801, 801, 801 ms. The count stays 0 through both strong
        // readings and the quiet reading at 700 ms. It becomes 1 at the quiet reading at 801 ms,
        // and a further quiet reading adds nothing.
        float[][] readings = {strong, quiet, null, quiet, strong, null, quiet, null, quiet, quiet};
        long[] waits = {0, 0, 300, 0, 0, 400, 0, 101, 0, 0};
        int[] counts = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1};
        for (int i = 0; i < readings.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waits[i]));
            if (readings[i] != null) {
                shadowOf(sensors).sendSensorEventToListeners(
                        SensorEventBuilder.newBuilder().setSensor(accel).setValues(readings[i]).build());
            }
            assertEquals("reading " + i, counts[i], service.shakeCount);
        }
        int robot = colour(R.drawable.robot);
        // The shake animation's frames shake0 through shake6 show at the corner one per frame,
        // with robot in the centre. One frame later the corner shows robot too.
        frames(1);
        assertEquals(ringColour(R.drawable.shake0), surface.getPixel(0, 0));
        assertEquals(robot, surface.getPixel(W / 2, H / 2));
        frames(6);
        assertEquals(ringColour(R.drawable.shake6), surface.getPixel(0, 0));
        frames(1);
        assertEquals(robot, surface.getPixel(0, 0));
        // The sprite look follows the fall type the shake picked.
        assertEquals(colour(StickerWallpaperEngine.LOOKS[service.fallType]), engine.backdrop.getPixel(50, 50));
        service.onDestroy(); // the accelerometer is let go with the service
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void settingsTogglesFlipPreferenceAndLabelAndTheWallpaperFollows() throws Exception {
        StickerWallpaperEngine engine = start();
        engine.onVisibilityChanged(false);
        LwpMainActivitySettings a = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        // Each row lists the button, the preference key, the value and label after the first
        // click, and the value and label after the second click. The loop steps i over 2 and 4.
        Object[][] toggles = {{R.id.moresha, "ownkiss", "bg31", "Enable Shake: On", "shake", "Disable Shake: Off"},
                {R.id.fallenabele, "falls", "disable", "Enable Stars Fall", "enable", "Disable Stars Fall"},
                {R.id.fallupdoown, "falldown", "top", "Falls Bottom to top", "down", "Falls Top to  Bottom"}};
        for (Object[] t : toggles) {
            Button button = a.findViewById((Integer) t[0]);
            for (int i = 2; i < 6; i += 2) {
                button.performClick();
                assertEquals(t[i], prefs().getString((String) t[1], null));
                assertEquals(t[i + 1], button.getText().toString());
            }
        }
        // A third click on each button gives bg31 (shake off) and "disable" (no falling).
        a.findViewById(R.id.moresha).performClick();
        a.findViewById(R.id.fallenabele).performClick();
        // Shake off (bg31) and no stars: the wallpaper shows n1 without sprites when shown again.
        engine.onVisibilityChanged(true);
        // The wait lets any background reload started by becoming visible finish before frames are
        // drawn.
        awaitTask(engine);
        frames(3);
        assertEquals(-1, spriteRows(colour(R.drawable.n1))[0]);

        // The apply button starts a preview whose live wallpaper component is this service.
        a.findViewById(R.id.applywall).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(HuntFallWallpaper.class.getName(), wallpaper.getClassName());
    }

    /**
     * Each row holds a button id, the pending ad target code that opens the same screen, and the
     * expected activity. Code 0 makes the ad listener open nothing.
     */
    static final Object[][] SCREENS = {{R.id.more, 1, Backs.class}, {R.id.banner, 2, AppsGallerySocial.class},
            {R.id.setwalls, 3, TBDGestureImageActivity.class}, {R.id.sms2, 4, SMSAndroidListViewActivity.class},
            {R.id.banner2, 5, AppsGallerySocial2.class}, {R.id.creation, 7, FrLoadTree.class},
            {R.id.galery, 0, GaleryList.class}, {R.id.btn_gestureimage, 0, GestureImageActivity.class},
            {R.id.btn_imagemapgestureview, 0, SelectPhoto.class}};

    @Test
    public void navigationButtonsOpenTheirScreensWithoutALoadedAd() {
        // With no ad loaded, every button opens its screen directly.
        LwpMainActivitySettings a = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        for (Object[] s : SCREENS) {
            a.findViewById((Integer) s[0]).performClick();
            assertEquals(((Class<?>) s[2]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @Config(shadows = MainMenuTest.ShadowLoadedAd.class, instrumentedPackages = "com.google.android.gms.ads")
    public void withAdsDisabledALoadedAdHoldsBackNoScreen() {
        LwpMainActivitySettings a = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        MainMenuTest.ShadowLoadedAd.last.loaded = true;
        // With adDisabled set to 11, even a loaded ad is never shown and every button still opens
        // its screen.
        a.adDisabled = 11;
        for (Object[] s : SCREENS) {
            a.findViewById((Integer) s[0]).performClick();
            assertEquals(((Class<?>) s[2]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, MainMenuTest.ShadowLoadedAd.last.shown);
    }

    @Test
    public void closedAdOpensThePendingTarget() {
        LwpMainActivitySettings a = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        // Before each close, pendingAdTarget is set to that row's code. onAdClosed then starts the
        // matching screen for codes 1 to 7, and nothing for 0.
        SettingsInterstitialAdListener listener = new SettingsInterstitialAdListener(a, a);
        for (Object[] s : SCREENS) {
            a.pendingAdTarget = (Integer) s[1];
            listener.onAdClosed();
            Intent started = shadowOf(a).getNextStartedActivity();
            if ((Integer) s[1] == 0) {
                assertNull(started);
            } else {
                assertEquals(((Class<?>) s[2]).getName(), started.getComponent().getClassName());
            }
        }
    }
}
