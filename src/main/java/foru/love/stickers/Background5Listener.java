/*
 * Clicking shows drawable bg5 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background5Listener
    implements View.OnClickListener
{

    Background5Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg5);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg5);
    }

    final CameraActivity activity;
}
