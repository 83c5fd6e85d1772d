/*
 * Clicking shows drawable bg4 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background4Listener
    implements View.OnClickListener
{

    Background4Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg4);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg4);
    }

    final CameraActivity activity;
}
