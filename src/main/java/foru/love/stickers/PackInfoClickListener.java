package foru.love.stickers;

import android.view.View;

final class PackInfoClickListener implements View.OnClickListener {
	
	private final String email;
	private final StickerPackInfoActivity infoActivity;
	
	/**
	 * The email string is fixed at construction and passed to onAuthorClicked on each click.
	 */
	PackInfoClickListener(StickerPackInfoActivity infoActivity, String email) {
		this.infoActivity = infoActivity;
		this.email = email;
	}
		
	@Override
	public final void onClick(View view) {
		this.infoActivity.onAuthorClicked(this.email);
	}
}
