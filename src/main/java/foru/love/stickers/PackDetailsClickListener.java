/*
 * Routes every click it receives to the details activity's onActionButtonClicked handler, with no
 * check of which view was clicked.
 */
package foru.love.stickers;

import android.view.View;

final class PackDetailsClickListener implements View.OnClickListener {
	private final StickerPackDetailsActivity detailsactivity;

	PackDetailsClickListener(StickerPackDetailsActivity detailsActivity) {
		this.detailsactivity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {
		this.detailsactivity.onActionButtonClicked();
	}
}
