/*
 * Holds the GestureImageActivity it was made for; each click replaces the image view's background,
 * so the last frame tapped is the one shown.
 */
package foru.love.stickers;

import android.view.View;

final class Frame11ClickListener implements View.OnClickListener {
    final GestureImageActivity activity;

    Frame11ClickListener(GestureImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Puts drawable bg11 behind the image view's content; the image itself stays.
     */
    public final void onClick(View view) {
        activity.imageView.setBackgroundResource(R.drawable.bg11);
    }
}
