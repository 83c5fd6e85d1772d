/*
 * Clicking shows drawable bg10 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background10Listener
    implements View.OnClickListener
{

    Background10Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg10);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg10);
    }

    final CameraActivity activity;
}
