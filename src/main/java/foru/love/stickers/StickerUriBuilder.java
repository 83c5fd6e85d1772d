/*
 * Builds content URIs for pack files, used for both tray images and sticker cells. appendPath
 * encodes each segment, so a name containing a slash stays one segment.
 */
package foru.love.stickers;

import android.net.Uri;

/**
 * Builds the provider's URI of one pack file: content://<authority>/stickers_asset/<identifier>/<file>.
 */
final class StickerUriBuilder {

    /**
     * Private constructor, because the class offers only the static method.
     */
    private StickerUriBuilder() {
    }

    static Uri getStickerUri(String identifier, String stickerName) {
        return new Uri.Builder().scheme("content").authority("foru.love.stickers.stickercontentprovider")
                .appendPath("stickers_asset").appendPath(identifier).appendPath(stickerName).build();
    }
}
