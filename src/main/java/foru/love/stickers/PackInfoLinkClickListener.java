package foru.love.stickers;

import android.view.View;

final class PackInfoLinkClickListener implements View.OnClickListener {
	
	private final String texto;
	private final StickerPackInfoActivity infoActivity;
	
	/**
	 * The website string is fixed at construction and passed to onWebsiteClicked on each click.
	 */
	PackInfoLinkClickListener(StickerPackInfoActivity stickerpackinfoactivity, String website) {
		this.infoActivity = stickerpackinfoactivity;
		this.texto = website;
	}
	
	public final void onClick(View view) {
		this.infoActivity.onWebsiteClicked(this.texto);
	}
}
