package foru.love.stickers;

import android.view.View;

/**
 * On click, puts drawable bg3 behind the activity's imageView, overwriting any background chosen
 * earlier.
 */
final class SetBackground3Listener implements View.OnClickListener {
    final GestureImageActivity activity;
    
    SetBackground3Listener(GestureImageActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View view) {
        activity.imageView.setBackgroundResource(R.drawable.bg3);
    }
}
