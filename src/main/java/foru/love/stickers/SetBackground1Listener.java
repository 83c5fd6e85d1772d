package foru.love.stickers;

import android.view.View;

/**
 * Click handler that swaps the background of the activity's imageView to drawable bg1, leaving the
 * view's image content untouched.
 */
final class SetBackground1Listener implements View.OnClickListener {
    final GestureImageActivity activity;

    SetBackground1Listener(GestureImageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.imageView.setBackgroundResource(R.drawable.bg1);
    }
}
