package foru.love.stickers;

import android.view.View;

final class PackInfoClickListener implements View.OnClickListener {
	
	private final String texto;
	private final StickerPackInfoActivity infoActivity;
	
	/**
	 * The author string is fixed at construction and passed to onAuthorClicked on each click.
	 */
	PackInfoClickListener(StickerPackInfoActivity stickerpackinfoactivity, String author) {
		this.infoActivity = stickerpackinfoactivity;
		this.texto = author;
	}
		
	@Override
	public final void onClick(View view) {
		this.infoActivity.onAuthorClicked(this.texto);
	}
}
