package foru.love.stickers;

import android.view.View;

/**
 * Sets drawable bg8 as the background of the imageView held by the activity given at construction,
 * each time the view is clicked.
 */
final class SetBackground8Listener implements View.OnClickListener {
    final GestureImageActivity activity;

    SetBackground8Listener(GestureImageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.imageView.setBackgroundResource(R.drawable.bg8);
    }
}
