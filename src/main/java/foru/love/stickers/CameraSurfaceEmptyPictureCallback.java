/*
 * Picture callback for a CameraSurface that receives the image bytes and does nothing with them;
 * it only keeps the surface reference.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class CameraSurfaceEmptyPictureCallback
    implements Camera.PictureCallback
{

    CameraSurfaceEmptyPictureCallback(CameraSurface camerasurface)
    {
        surface = camerasurface;
    }

    public final void onPictureTaken(byte data[], Camera camera)
    {
    }

    final CameraSurface surface;
}
