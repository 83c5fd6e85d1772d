package foru.love.stickers;

import android.view.View;

/**
 * Sends the add click through the adapter, so its PackAddListener decides what happens.
 */
final class PackAddClickListener implements View.OnClickListener {

	private final StickerPackAdapter sadapter;
	private final StickerPack pack;
	
	PackAddClickListener(StickerPackAdapter a, StickerPack stickerpack) {
		this.sadapter = a;
		this.pack = stickerpack;
	}
	@Override
	public final void onClick(View v) {
		this.sadapter.requestAdd(this.pack);
	}
}
