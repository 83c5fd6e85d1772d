/*
 * Runs a self-rescheduling draw loop on the main looper. drawFrame always removes any pending
 * callback, draws once, and reposts this Runnable only while visible, so hiding, losing the
 * surface or being destroyed stops the loop by clearing callbacks. Settings are read on every
 * surface change and whenever the wallpaper becomes visible, and a changed "ownkiss" value
 * triggers a reload. The HuntFallWallpaper counts shakes, and drawFrame compares that count with
 * shakesSeen to start the shake frames and rebuild the sprites with a new look.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The wallpaper's drawing engine. On a surface change it decodes its starting bitmaps and runs
 * BitmapScaleTask, which fits them to the screen for the "ownkiss" mode. While visible it draws a
 * frame every FRAME_MS into the SurfaceHolder it was given: robot full screen (the loading image
 * until the task has finished), the seven shake frames after a shake in "shake" mode, and the
 * falling sprites unless "falls" is "disable".
 */
final class StickerWallpaperEngine extends WallpaperService.Engine implements Runnable {
    /**
     * 40 ms between frames is about 25 frames a second.
     */
    static final int FRAME_MS = 40;
    /**
     * The number of sprites built whenever flakes is null and scaling has finished.
     */
    static final int FLAKE_COUNT = 20;
    /** Sprite looks of "shake" mode, picked by HuntFallWallpaper.fallType (0 to 5). */
    static final int[] LOOKS = {R.drawable.fall0, R.drawable.fall1, R.drawable.fall2,
            R.drawable.fall3, R.drawable.fall4, R.drawable.fall5};

    final HuntFallWallpaper wallpaper;
    String kissMode;
    Bitmap background;
    Bitmap background2;
    Bitmap robot;
    Bitmap backdrop;
    Bitmap loadingImage;
    Bitmap shakeFrame0, shakeFrame1, shakeFrame2, shakeFrame3, shakeFrame4, shakeFrame5, shakeFrame6;
    /**
     * drawFrame treats this task's FINISHED status as ready.
     */
    BitmapScaleTask scaleTask;
    Snowflake[] flakes;
    boolean fallsEnabled;
    /**
     * True when "falldown" is "down", the default; it is passed to Snowflake.step as it is.
     */
    boolean reverse;
    boolean visible;
    /** The shake frame to draw next; 7 when no shake is playing. */
    int shakeStep = 7;
    /**
     * The wallpaper's shakeCount last acted on; a different count starts a shake.
     */
    int shakesSeen;
    /** The last touch point; the sprites move away from it. */
    final FloatVector3 touch = new FloatVector3();
    SurfaceHolder holder;
    /**
     * The loop's handler, on the main looper; drawFrame posts this engine to it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    StickerWallpaperEngine(HuntFallWallpaper wallpaper) {
        // Engine is an inner class of WallpaperService, so it has to be created with the enclosing
        // service instance.
        wallpaper.super();
        this.wallpaper = wallpaper;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Without this call, onTouchEvent would never be called.
        setTouchEventsEnabled(true);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // Kept for drawFrame. The surface size is stored on the wallpaper, where the sprites and
        // the loading image's position use it.
        this.holder = holder;
        wallpaper.width = width;
        wallpaper.height = height;
        // The result is ignored, because a surface change always reloads.
        readSettings();
        load();
        // Draws the first frame and starts the loop if the wallpaper is visible.
        drawFrame();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            // Picks up what the settings screen changed while the wallpaper was hidden.
            if (readSettings() && holder != null) {
                load();
            }
            drawFrame();
        } else {
            // Cancels the queued frame, so nothing is drawn while the wallpaper is hidden.
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        visible = false;
        // drawFrame returns early on a null holder, so a frame queued after this does nothing.
        this.holder = null;
        handler.removeCallbacks(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Only down and move update the touch point; up and cancel keep the last one.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            touch.x = event.getX();
            touch.y = event.getY();
            if (flakes != null) {
                for (Snowflake flake : flakes) {
                    // After finish, the next drawFrame calls move with the touch point on sprites
                    // that report done, instead of step.
                    flake.finish();
                }
            }
        }
        super.onTouchEvent(event);
    }

    @Override
    public void run() {
        // drawFrame posts this Runnable, so each run draws one frame and queues the next.
        drawFrame();
    }

    /** Reads the "cube2settings" preferences; true when the "ownkiss" mode changed. */
    private boolean readSettings() {
        SharedPreferences settings = wallpaper.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // The defaults when a key is absent are "shake", "enable" and "down".
        String mode = settings.getString("ownkiss", "shake");
        // Any value other than "disable" turns the sprites on.
        fallsEnabled = !settings.getString("falls", "enable").equals("disable");
        reverse = settings.getString("falldown", "down").equals("down");
        // kissMode is null on the first call, so the first read always reports a change.
        boolean changed = !mode.equals(kissMode);
        kissMode = mode;
        return changed;
    }

    /** Decodes the starting bitmaps and lets BitmapScaleTask fit them to the screen. */
    private void load() {
        Resources res = wallpaper.getResources();
        robot = BitmapFactory.decodeResource(res, R.drawable.robot);
        // Both backgrounds start as the same robot bitmap object.
        background = robot;
        background2 = robot;
        // fallType must be 0 to 5, otherwise indexing LOOKS throws.
        backdrop = BitmapFactory.decodeResource(res, LOOKS[wallpaper.fallType]);
        loadingImage = BitmapFactory.decodeResource(res, R.drawable.loading);
        shakeFrame0 = BitmapFactory.decodeResource(res, R.drawable.shake0);
        shakeFrame1 = BitmapFactory.decodeResource(res, R.drawable.shake1);
        shakeFrame2 = BitmapFactory.decodeResource(res, R.drawable.shake2);
        shakeFrame3 = BitmapFactory.decodeResource(res, R.drawable.shake3);
        shakeFrame4 = BitmapFactory.decodeResource(res, R.drawable.shake4);
        shakeFrame5 = BitmapFactory.decodeResource(res, R.drawable.shake5);
        shakeFrame6 = BitmapFactory.decodeResource(res, R.drawable.shake6);
        // Cleared so that drawFrame rebuilds the sprites with the new backdrop once scaling
        // finishes.
        flakes = null;
        // Each load needs a new task, because an AsyncTask can run only once.
        scaleTask = new BitmapScaleTask(this);
        scaleTask.execute();
    }

    void drawFrame() {
        // Removing first means calls from events and from the loop never leave two frames queued.
        handler.removeCallbacks(this);
        if (holder == null) {
            return;
        }
        // Until scaling finishes, only the loading screen and any shake frames are drawn, and new
        // shakes wait unacknowledged.
        boolean ready = scaleTask.getStatus() == AsyncTask.Status.FINISHED;
        // For example, with shakesSeen 2 and shakeCount 3 the count is taken up once. In modes
        // other than "shake" it is taken up without playing a shake.
        if (ready && shakesSeen != wallpaper.shakeCount) {
            shakesSeen = wallpaper.shakeCount;
            if (kissMode.equals("shake")) {
                // Step 0 plays frames 0 to 6 over the next seven draws, about 280 ms at FRAME_MS,
                // and then stops at 7.
                shakeStep = 0;
                backdrop = BitmapFactory.decodeResource(wallpaper.getResources(), LOOKS[wallpaper.fallType]);
                // The sprites are rebuilt just below with the new look.
                flakes = null;
            }
        }
        if (ready && flakes == null) {
            flakes = new Snowflake[FLAKE_COUNT];
            for (int i = 0; i < FLAKE_COUNT; i++) {
                flakes[i] = new Snowflake(backdrop, wallpaper.height, wallpaper.width);
            }
        }
        // lockCanvas returns null when the surface is not ready. The frame is then skipped, but
        // the loop still reposts.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                if (ready) {
                    canvas.drawBitmap(robot, 0, 0, null);
                } else {
                    canvas.drawColor(Color.BLACK);
                    // Centres the image; for example, a 200 px wide image on a 1080 px screen is
                    // drawn at x = 440.
                    canvas.drawBitmap(loadingImage, (wallpaper.width - loadingImage.getWidth()) / 2f,
                            (wallpaper.height - loadingImage.getHeight()) / 2f, null);
                }
                if (shakeStep < 7) {
                    Bitmap[] frames = {shakeFrame0, shakeFrame1, shakeFrame2, shakeFrame3,
                            shakeFrame4, shakeFrame5, shakeFrame6};
                    // The post-increment advances one frame per draw.
                    canvas.drawBitmap(frames[shakeStep++], 0, 0, null);
                }
                if (ready && fallsEnabled) {
                    for (Snowflake flake : flakes) {
                        // Touched sprites move with the touch point; the others advance by step,
                        // in the direction set by reverse.
                        if (flake.isDone()) {
                            flake.move(touch.x, touch.y);
                        } else {
                            flake.step(reverse);
                        }
                        flake.draw(canvas);
                    }
                }
            } finally {
                // Unlocking in finally posts the canvas even if a draw throws.
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // visible is false after hiding, surface loss or destroy, which ends the loop.
        if (visible) {
            handler.postDelayed(this, FRAME_MS);
        }
    }
}
