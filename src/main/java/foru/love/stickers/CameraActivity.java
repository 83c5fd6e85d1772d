/*
 * Shows a live camera preview under a frame overlay and takes framed pictures. The camera is
 * opened in onCreate. surfaceCreated attaches the preview once the SurfaceView's surface exists,
 * and surfaceDestroyed stops it. onDestroy releases the camera. The twelve frame listeners and the
 * capture listener each get this activity, so they share frameView, frameDrawable and the three
 * camera callbacks. PictureSaver receives the JPEG data.
 */
package foru.love.stickers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * Frame camera: the camera preview under the chosen frame (frameView), the twelve frame buttons
 * and the capture button. PictureSaver draws frameDrawable over the photo it takes.
 */
public class CameraActivity extends Activity
    implements SurfaceHolder.Callback
{

    /**
     * Static, so one pair of values is shared by every instance; this class never writes them.
     */
    static int pictureWidth;
    static int pictureHeight;
    Camera camera;
    View frameView;
    Drawable frameDrawable;
    ProgressDialog progressDialog;
    /**
     * Each callback is created once per activity with a reference to it; only PictureSaver, the
     * JPEG callback, works with the picture data.
     */
    Camera.ShutterCallback shutterCallback = new EmptyShutterCallback(this);
    Camera.PictureCallback rawCallback = new EmptyPictureCallback(this);
    Camera.PictureCallback jpegCallback = new PictureSaver(this);

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.camera_frames);
        ((SurfaceView)findViewById(R.id.preview)).getHolder().addCallback(this);
        frameView = findViewById(R.id.frame);
        // The layout starts with bg1 over the preview, so it is also the frame of the photo.
        frameDrawable = getResources().getDrawable(R.drawable.bg1);
        findViewById(R.id.frame1).setOnClickListener(new Background1Listener(this));
        findViewById(R.id.frame2).setOnClickListener(new Background2Listener(this));
        findViewById(R.id.frame3).setOnClickListener(new Background3Listener(this));
        findViewById(R.id.frame4).setOnClickListener(new Background4Listener(this));
        findViewById(R.id.frame5).setOnClickListener(new Background5Listener(this));
        findViewById(R.id.frame6).setOnClickListener(new Background6Listener(this));
        findViewById(R.id.frame7).setOnClickListener(new Background7Listener(this));
        findViewById(R.id.frame8).setOnClickListener(new Background8Listener(this));
        findViewById(R.id.frame9).setOnClickListener(new Background9Listener(this));
        findViewById(R.id.frame10).setOnClickListener(new Background10Listener(this));
        findViewById(R.id.frame11).setOnClickListener(new Background11Listener(this));
        findViewById(R.id.frame12).setOnClickListener(new Background12Listener(this));
        findViewById(R.id.capture).setOnClickListener(new CaptureClickListener(this));
        // Camera.open() opens the first back-facing camera. It runs before the surface exists, so
        // camera is ready when surfaceCreated attaches the preview.
        camera = Camera.open();
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
        try
        {
            // The preview display must be set before startPreview. If this throws, the trace is
            // printed and startPreview still runs.
            camera.setPreviewDisplay(holder);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    /**
     * Size and format changes are ignored; the preview keeps the parameters it started with.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Only the preview stops with the surface; the camera stays open until onDestroy.
        camera.stopPreview();
    }

    protected void onDestroy()
    {
        // Releases the camera before the activity is torn down, so other apps can open it; this
        // instance's camera must not be used after this.
        camera.release();
        super.onDestroy();
    }
}
