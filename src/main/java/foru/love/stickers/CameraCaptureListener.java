/*
 * On click, launches any activity that handles the image-capture action, for a result with request
 * code 0, so the owning activity gets the outcome in its result callback.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class CameraCaptureListener
    implements android.view.View.OnClickListener
{

    final AppsGallerySocial activity;

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        activity.startActivityForResult(intent, 0);
    }

    CameraCaptureListener(AppsGallerySocial activity)
    {
        super();
        this.activity = activity;
    }
}
