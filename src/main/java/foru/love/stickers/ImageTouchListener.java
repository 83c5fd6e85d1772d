/*
 * Flips a thumbnail's selection flag when the finger lifts, then rebinds the list through the
 * holder.
 */
package foru.love.stickers;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on a thumbnail toggles that picture's selection, as its check box does. The thumbnail's
 * view id is its position; the rebind shows the new state in the row's check box.
 */
final class ImageTouchListener implements View.OnTouchListener {
    final CheckStateHolder holder;

    ImageTouchListener(CheckStateHolder holder) {
        this.holder = holder;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP toggles. Returning true for every action keeps the whole gesture here, so
        // one tap flips the flag exactly once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int i = view.getId();
            holder.activity.thumbnailsSelection[i] = !holder.activity.thumbnailsSelection[i];
            holder.notifyDataSetChanged();
        }
        return true;
    }
}
