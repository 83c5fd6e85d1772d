/*
 * Clicking shows drawable bg3 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background3Listener
    implements View.OnClickListener
{

    Background3Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg3);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg3);
    }

    final CameraActivity activity;
}
