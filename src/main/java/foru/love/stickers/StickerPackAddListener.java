/*
 * Asks an external app to enable a sticker pack by starting the enable-sticker-pack action with
 * the pack id, this app's content provider authority and the pack name, using request code 200.
 */
package foru.love.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

final class StickerPackAddListener implements PackAddListener {
	
	private final StickerPackListActivity listActivity;
	
	StickerPackAddListener(StickerPackListActivity activity) {
		this.listActivity = activity;
	}

	public final void onAddPack(StickerPack stickerPack) {
		StickerPackListActivity activity = this.listActivity;
		Intent intent = new Intent();
		intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
		intent.putExtra("sticker_pack_id", stickerPack.identifier);
		final String authority = "foru.love.stickers.stickercontentprovider";
		intent.putExtra("sticker_pack_authority", authority);
		intent.putExtra("sticker_pack_name", stickerPack.name);
		try {
			activity.startActivityForResult(intent, 200);
		} 
		catch (ActivityNotFoundException e) {
			Toast.makeText(listActivity, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
		}
	}
}
