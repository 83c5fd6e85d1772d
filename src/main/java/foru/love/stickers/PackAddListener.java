/*
 * Callback the adapter uses to ask that a sticker pack be added.
 */
package foru.love.stickers;

public interface PackAddListener {	
    void onAddPack(StickerPack stickerPack);
}
