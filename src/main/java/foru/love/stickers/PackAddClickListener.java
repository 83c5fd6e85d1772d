/*
 * Forwards a click on a row's add button to the adapter's requestAdd for the pack bound when this
 * listener was made.
 */
package foru.love.stickers;

import android.view.View;

final class PackAddClickListener implements View.OnClickListener {

	private final StickerPackAdapter adapter;
	private final StickerPack pack;
	
	PackAddClickListener(StickerPackAdapter adapter, StickerPack pack) {
		this.adapter = adapter;
		this.pack = pack;
	}
	@Override
	public final void onClick(View v) {
		this.adapter.requestAdd(this.pack);
	}
}
