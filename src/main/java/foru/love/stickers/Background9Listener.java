/*
 * Clicking shows drawable bg9 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background9Listener
    implements View.OnClickListener
{

    Background9Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg9);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg9);
    }

    final CameraActivity activity;
}
