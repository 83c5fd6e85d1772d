/*
 * Clicking shows drawable bg11 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background11Listener
    implements View.OnClickListener
{

    Background11Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg11);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg11);
    }

    final CameraActivity activity;
}
