package foru.love.stickers;

import android.view.View;

/**
 * Click listener that gives the activity's imageView drawable bg7 as its background, using the
 * activity passed in at construction.
 */
final class SetBackground7Listener implements View.OnClickListener {
    final GestureImageActivity activity;

    SetBackground7Listener(GestureImageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.imageView.setBackgroundResource(R.drawable.bg7);
    }
}
