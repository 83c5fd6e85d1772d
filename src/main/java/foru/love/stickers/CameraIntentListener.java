/*
 * Clicking starts the system image-capture activity with request code 0, so the photo comes back
 * to this activity's result handling under that code.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class CameraIntentListener
    implements View.OnClickListener
{

    CameraIntentListener(AppsGallerySocial2 social)
    {
        activity = social;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        activity.startActivityForResult(intent, 0);
    }

    final AppsGallerySocial2 activity;
}
