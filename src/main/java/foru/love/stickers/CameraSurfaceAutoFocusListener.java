/*
 * Autofocus callback that calls CameraSurface.onFocused when focusing ends, whether or not it
 * succeeded, since the success flag is never read.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class CameraSurfaceAutoFocusListener
    implements Camera.AutoFocusCallback
{

    CameraSurfaceAutoFocusListener(CameraSurface camerasurface)
    {
        surface = camerasurface;
    }

    public final void onAutoFocus(boolean flag, Camera camera)
    {
        surface.onFocused();
    }

    final CameraSurface surface;
}
