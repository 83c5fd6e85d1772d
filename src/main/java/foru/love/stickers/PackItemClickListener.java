/*
 * Opens StickerPackDetailsActivity for the pack this listener was built with, using the tapped
 * view's context.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

/**
 * A tap on a pack row opens that pack's details.
 */
final class PackItemClickListener implements View.OnClickListener {

    private final StickerPack pack;

    PackItemClickListener(StickerPack stickerPack) {
        this.pack = stickerPack;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
        // The pack travels as an extra, so StickerPack must be Parcelable or Serializable.
        intent.putExtra("sticker_pack", this.pack);
        view.getContext().startActivity(intent);
    }
}
