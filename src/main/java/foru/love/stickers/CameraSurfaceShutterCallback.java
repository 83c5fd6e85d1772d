/*
 * Shutter callback for a CameraSurface with an empty onShutter, so the shutter moment triggers
 * nothing here.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class CameraSurfaceShutterCallback
    implements Camera.ShutterCallback
{

    CameraSurfaceShutterCallback(CameraSurface camerasurface)
    {
        surface = camerasurface;
    }

    public final void onShutter()
    {
    }

    final CameraSurface surface;
}
