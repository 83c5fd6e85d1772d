/*
 * Preview-frame callback for a CameraSurface whose handler ignores every frame; it only keeps a
 * reference to the surface.
 */
package foru.love.stickers;

import android.hardware.Camera;

final class CameraSurfacePreviewCallback
    implements Camera.PreviewCallback
{

    CameraSurfacePreviewCallback(CameraSurface camerasurface)
    {
        surface = camerasurface;
    }

    public final void onPreviewFrame(byte data[], Camera camera)
    {
    }

    final CameraSurface surface;
}
