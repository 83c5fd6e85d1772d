package foru.love.stickers;

import android.view.View;

/**
 * When clicked, sets drawable bg5 as the background of the activity's imageView; only the
 * background changes, not the image the view shows.
 */
final class SetBackground5Listener implements View.OnClickListener {
    final GestureImageActivity activity;
    
    SetBackground5Listener(GestureImageActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View view) {
        activity.imageView.setBackgroundResource(R.drawable.bg5);
    }
}
