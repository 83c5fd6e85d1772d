/*
 * After each global layout, sets the details grid's column count to how many preview-size cells
 * fit across its width.
 */
package foru.love.stickers;

import android.view.ViewTreeObserver;

final class PackDetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final StickerPackDetailsActivity detailsactivity;
	
	PackDetailsLayoutListener(StickerPackDetailsActivity stickerPackDetailsActivity) {
		this.detailsactivity = stickerPackDetailsActivity;
	}

	public final void onGlobalLayout() {
		// Integer division floors, e.g. a 1080 px grid with 300 px cells gives 3 columns, and a
		// grid narrower than one cell gives 0.
		StickerPackDetailsActivity.setColumnCount(this.detailsactivity, this.detailsactivity.stickerGridView.getWidth() / this.detailsactivity.stickerGridView.getContext().
				getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size));
         	}
}
