/*
 * Clicking shows drawable bg7 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background7Listener
    implements View.OnClickListener
{

    Background7Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg7);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg7);
    }

    final CameraActivity activity;
}
