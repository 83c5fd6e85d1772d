/*
 * Clicking shows drawable bg8 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background8Listener
    implements View.OnClickListener
{

    Background8Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg8);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg8);
    }

    final CameraActivity activity;
}
