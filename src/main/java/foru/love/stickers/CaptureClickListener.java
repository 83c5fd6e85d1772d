/*
 * Clicking starts a new SaveImageTask for the activity; an AsyncTask instance can run only once,
 * so each click makes a fresh one.
 */
package foru.love.stickers;

import android.view.View;

final class CaptureClickListener
    implements View.OnClickListener
{

    CaptureClickListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        (new SaveImageTask(activity, activity.getApplicationContext())).execute(new Void[0]);
    }

    final CameraActivity activity;
}
