/*
 * Picture callback that hands the captured bytes to the surface's pictureListener, reading that
 * field when the callback runs; with no listener set, the picture is dropped.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class CameraSurfacePictureForwarder
    implements Camera.PictureCallback
{

    CameraSurfacePictureForwarder(CameraSurface camerasurface)
    {
        surface = camerasurface;
    }

    public final void onPictureTaken(byte data[], Camera camera)
    {
        if (surface.pictureListener != null)
        {
            surface.pictureListener.onPictureData(data);
        }
    }

    final CameraSurface surface;
}
