/*
 * Clicking shows drawable bg2 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background2Listener
    implements View.OnClickListener
{

    Background2Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg2);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg2);
    }

    final CameraActivity activity;
}
