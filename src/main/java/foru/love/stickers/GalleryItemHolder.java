/*
 * Per-row holder that ties an image, a checkbox and a position to the owning gallery activity, and
 * only stores them.
 */
package foru.love.stickers;

import android.widget.CheckBox;
import android.widget.ImageView;

final class GalleryItemHolder {
    ImageView imageView;
    CheckBox checkBox;
    final AndroidCustomGalleryActivity activity;
    int position;

    GalleryItemHolder(AndroidCustomGalleryActivity activity) {
        this.activity = activity;
    }
}
