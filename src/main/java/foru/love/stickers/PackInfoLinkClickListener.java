/*
 * Passes the website string fixed at construction to the info activity's onWebsiteClicked on every
 * click.
 */
package foru.love.stickers;

import android.view.View;

final class PackInfoLinkClickListener implements View.OnClickListener {
	
	private final String website;
	private final StickerPackInfoActivity infoActivity;
	
	PackInfoLinkClickListener(StickerPackInfoActivity infoActivity, String website) {
		this.infoActivity = infoActivity;
		this.website = website;
	}
	
	public final void onClick(View view) {
		this.infoActivity.onWebsiteClicked(this.website);
	}
}
