/*
 * Clicking shows drawable bg1 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background1Listener
    implements View.OnClickListener
{

    Background1Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg1);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg1);
    }

    final CameraActivity activity;
}
