/*
 * Picture callback for CameraActivity whose onPictureTaken ignores the data; it only holds the
 * activity reference.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class EmptyPictureCallback
    implements Camera.PictureCallback
{

    EmptyPictureCallback(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onPictureTaken(byte data[], Camera camera)
    {
    }

    final CameraActivity activity;
}
