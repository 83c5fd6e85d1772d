/*
 * Clicking shows drawable bg12 as the activity's frameView background and stores the same drawable
 * in frameDrawable, which PictureSaver later draws over captured photos.
 */
package foru.love.stickers;

import android.view.View;

final class Background12Listener
    implements View.OnClickListener
{

    Background12Listener(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.frameView.setBackgroundResource(R.drawable.bg12);
        activity.frameDrawable = activity.getResources().getDrawable(R.drawable.bg12);
    }

    final CameraActivity activity;
}
