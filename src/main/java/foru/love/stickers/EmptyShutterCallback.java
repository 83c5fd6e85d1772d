/*
 * Shutter callback for CameraActivity whose onShutter is empty, so the shutter event does nothing
 * here.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class EmptyShutterCallback
    implements Camera.ShutterCallback
{

    EmptyShutterCallback(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onShutter()
    {
    }

    final CameraActivity activity;
}
