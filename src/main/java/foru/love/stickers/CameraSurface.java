/*
 * SurfaceView that shows the preview of a camera it is handed and takes pictures in two steps.
 * startTakePicture asks for autofocus; the focus listener calls onFocused, which starts
 * takePicture. The shutter, raw and JPEG callbacks there each get this view, and the JPEG
 * forwarder passes the bytes to pictureListener. The class only starts and stops the preview along
 * with the surface; it never opens or releases the camera.
 */
package foru.love.stickers;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Preview surface of the teddy camera. A picture is taken after focusing, and its JPEG bytes go
 * to pictureListener.
 */
public class CameraSurface extends SurfaceView
    implements SurfaceHolder.Callback
{

    Camera camera;
    /**
     * Never assigned in this class.
     */
    PictureDataListener pictureListener;

    public CameraSurface(Context context, Camera camera)
    {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
        try
        {
            camera.setPreviewDisplay(holder);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The preview callback is registered with the surface and cleared in surfaceDestroyed
        // before stopPreview, so no preview frames are delivered after the surface is gone.
        camera.setPreviewCallback(new CameraSurfacePreviewCallback(this));
        camera.startPreview();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }

    /**
     * Focuses first; CameraSurfaceAutoFocusListener then calls onFocused.
     */
    void startTakePicture()
    {
        camera.autoFocus(new CameraSurfaceAutoFocusListener(this));
    }

    void onFocused()
    {
        // The three callbacks each get this view. The last one receives the JPEG bytes.
        camera.takePicture(new CameraSurfaceShutterCallback(this), new CameraSurfaceEmptyPictureCallback(this), new CameraSurfacePictureForwarder(this));
    }
}
