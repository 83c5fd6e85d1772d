/*
 * Clicking shows drawable bg6 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background6Listener
    implements View.OnClickListener
{

    Background6Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg6);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg6);
    }

    final CameraActivity activity;
}
