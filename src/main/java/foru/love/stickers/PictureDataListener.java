/*
 * Callback that receives the raw bytes of a captured picture.
 */
package foru.love.stickers;

public interface PictureDataListener {

	public void onPictureData(byte[] data);
}
