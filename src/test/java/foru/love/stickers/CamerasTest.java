/*
 * Robolectric tests of the camera screens: CameraActivity with its frames and shared framed photo,
 * and MyCuteTeddyCamera with autofocus capture, self timer and camera choice from SelectPhoto.
 * JpegCamera makes every capture deliver a known solid-colour JPEG. setUp runs AsyncTasks inline
 * and mounts external storage. createSurface fires the fake surface callbacks so activities can
 * start their previews. Colours are compared within a tolerance because JPEG is lossy.
 */
package foru.love.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Native graphics mode gives real bitmap pixels, compression and decoding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CamerasTest.JpegCamera.class)
public class CamerasTest {

    /** Robolectric's camera, except that its pictures are the JPEG bytes of PHOTO. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The code under test must pass all three callbacks; each is called at once, in
            // shutter, raw, jpeg order.
            shutter.onShutter();
            raw.onPictureTaken(new byte[0], real);
            jpeg.onPictureTaken(photo, real);
        }
    }

    /**
     * The opaque ARGB colour that fills the fake photo.
     */
    static final int PHOTO = 0xff208040;
    static byte[] photo;

    @Before
    public void setUp() {
        // 96x64 rather than a square, so the size assertions can tell width from height.
        Bitmap bitmap = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the decoded colours within assertNear's tolerance of PHOTO.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        photo = out.toByteArray();
        // SaveImageTask's background step runs at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Storage is mounted by default; one test unmounts it partway through.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static void createSurface(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        // The callback list is copied, so callbacks that add or remove callbacks do not disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    static int frameColour(int n) {
        // Pixel 0,0 of drawable bgN is the reference colour that frame n must show.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), frameRes(n)).getPixel(0, 0);
    }

    static int frameRes(int n) {
        // Looks up bg1, bg2 and so on by name, so frame button n must pair with drawable bgN.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier("bg" + n, "drawable", "foru.love.stickers");
    }

    /** Colour of the top left corner of a drawable drawn on 48x48 (a frame's ring). */
    static int corner(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    static void assertNear(int expected, int actual) {
        // Each RGB channel must be within 11 and alpha is not compared. For example, red 100
        // against 111 passes, and 100 against 112 fails.
        assertTrue(Integer.toHexString(actual) + " should be near " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    static File[] saved(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        // listFiles returns null when the folder is missing; an empty array is returned instead so
        // counts can be asserted.
        return files == null ? new File[0] : files;
    }

    static CameraActivity startFrameCamera() {
        // setup drives the activity to resumed, but the surface callbacks still need
        // createSurface.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        createSurface(activity.findViewById(R.id.preview));
        return activity;
    }

    @Test
    public void frameCameraShowsEachFrameAndSharesTheFramedPhoto() {
        CameraActivity activity = startFrameCamera();
        ShadowCamera camera = shadowOf(activity.camera);
        assertTrue(camera.isPreviewing());
        // Each of the 12 buttons, found by the id name frameN, must set both the frame view's
        // background and frameDrawable to bgN.
        for (int n = 1; n <= 12; n++) {
            activity.findViewById(activity.getResources().getIdentifier("frame" + n, "id", activity.getPackageName())).performClick();
            assertEquals(frameColour(n), corner(activity.frameView.getBackground()));
            assertEquals(frameColour(n), corner(activity.frameDrawable));
        }

        activity.findViewById(R.id.capture).performClick();
        // Idling the main looper delivers the work the capture posted.
        shadowOf(Looper.getMainLooper()).idle();

        File[] files = saved("foruframes");
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        // The progress dialog must be closed once saving has finished.
        assertFalse(activity.progressDialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(files[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The preview must be running again after the capture.
        assertTrue(camera.isPreviewing());
    }

    @Test
    public void pictureSaverDrawsTheFrameOverThePhotoOnlyOnMountedStorage() {
        CameraActivity activity = startFrameCamera();
        activity.findViewById(R.id.frame5).performClick();
        activity.findViewById(R.id.capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap framed = BitmapFactory.decodeFile(saved("foruframes")[0].getPath());
        // The static picture size comes from the delivered JPEG, 96x64.
        assertEquals(96, CameraActivity.pictureWidth);
        assertEquals(64, CameraActivity.pictureHeight);
        assertEquals(96, framed.getWidth());
        // The corners show the frame and the centre shows the photo.
        assertNear(frameColour(5), framed.getPixel(2, 2));
        assertNear(frameColour(5), framed.getPixel(93, 61));
        assertNear(PHOTO, framed.getPixel(48, 32));
        // Takes the first capture's share intent off the queue, so the null check below sees only
        // the second capture.
        shadowOf(activity).getNextStartedActivity();

        // Unmounted: the bare photo replaces folder/subfolder/image.jpg (a PNG) in the app's files, nothing is shared.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity.findViewById(R.id.capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bare = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "folder/subfolder/image.jpg").getPath());
        assertNotNull(bare);
        assertNear(PHOTO, bare.getPixel(2, 2));
        assertNear(PHOTO, bare.getPixel(48, 32));
        // Still one file, because the unmounted capture added nothing to foruframes.
        assertEquals(1, saved("foruframes").length);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    static MyCuteTeddyCamera openTeddyFrom(int button) {
        SelectPhoto select = Robolectric.buildActivity(SelectPhoto.class).setup().get();
        select.findViewById(button).performClick();
        // SelectPhoto must start MyCuteTeddyCamera, and the camera is then built from that same
        // intent, so its extras reach it.
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(MyCuteTeddyCamera.class.getName(), intent.getComponent().getClassName());
        MyCuteTeddyCamera teddy = Robolectric.buildActivity(MyCuteTeddyCamera.class, intent).setup().get();
        createSurface(teddy.surface);
        return teddy;
    }

    @Test
    public void teddyCameraFocusesThenTakesAndSavesThePicture() throws Exception {
        MyCuteTeddyCamera teddy = openTeddyFrom(R.id.camera_one);
        // camera_one stores "1" under the key "cam" in the preferences named "cam".
        assertEquals("1", teddy.getSharedPreferences("cam", 0).getString("cam", null));
        ShadowCamera camera = shadowOf(teddy.camera);
        assertTrue(camera.isPreviewing());

        teddy.findViewById(R.id.capture).performClick();
        // Capture first asks for autofocus, and nothing is saved until the focus callback runs.
        assertTrue(camera.hasRequestedAutoFocus());
        assertEquals(0, saved("Love Stickers").length);

        // Even a failed focus (false) takes the picture, and saving runs inline.
        camera.invokeAutoFocusCallback(false, teddy.camera);
        File[] files = saved("Love Stickers");
        assertEquals(1, files.length);
        // The saved bytes must equal the delivered JPEG exactly.
        assertTrue(java.util.Arrays.equals(photo, Files.readAllBytes(files[0].toPath())));
        assertTrue(camera.isPreviewing());
    }

    @Test
    public void selfTimerTakesThePictureAfterTheWaitUnlessStopped() throws Exception {
        ActivityController<MyCuteTeddyCamera> controller = Robolectric.buildActivity(MyCuteTeddyCamera.class).setup();
        MyCuteTeddyCamera teddy = controller.get();
        ShadowCamera camera = shadowOf(teddy.camera);
        // A short wait, so the timer thread ends well within the joins below.
        teddy.timerLimit = 200;

        // Leaving the screen stops the timer: no picture.
        teddy.findViewById(R.id.timer).performClick();
        // Pausing must stop the timer before it captures.
        controller.pause();
        teddy.waitThread.join(5000);
        // Runs any posted work; none of it may reach the camera.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(camera.hasRequestedAutoFocus());

        controller.resume();
        teddy.findViewById(R.id.timer).performClick();
        // timerRunning must be true while the wait is in progress.
        assertTrue(teddy.timerRunning);
        assertFalse(camera.hasRequestedAutoFocus());
        teddy.waitThread.join(5000);
        assertFalse(teddy.waitThread.isAlive());
        // Idling delivers what the finished wait posted, which must request autofocus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(camera.hasRequestedAutoFocus());
        // The flag must be cleared once the timed capture has started.
        assertFalse(teddy.timerRunning);
    }

    @Test
    public void camPreferencePicksTheCamera() {
        MyCuteTeddyCamera teddy = openTeddyFrom(R.id.camera_two);
        // camera_two opens camera id 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // No "cam" stored: the first camera.
        teddy.getSharedPreferences("cam", 0).edit().clear().commit();
        // Started without the SelectPhoto intent and with no stored choice, the screen opens
        // camera 0.
        Robolectric.buildActivity(MyCuteTeddyCamera.class).setup();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // camera_one is opened last here, so the last opened id is 0.
        openTeddyFrom(R.id.camera_two);
        openTeddyFrom(R.id.camera_one);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }
}
