/*
 * Builds a content URI that asks the whitelist provider about one identifier under this app's
 * provider authority, and reads a single "result" column from the answer.
 */
package foru.love.stickers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks the messenger's whitelist provider whether it has added a pack of this app. Without the
 * messenger (no such provider) a pack counts as not added.
 */
final class PackStatusChecker {

    private PackStatusChecker() {
    }

    static boolean isPackAdded(Context context, String identifier) {
        Uri uri = new Uri.Builder().scheme("content").authority("com.whatsapp.provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", "foru.love.stickers.stickercontentprovider")
                .appendQueryParameter("identifier", identifier).build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            // Example: a first row with result 1 gives true, while 0 or an empty cursor gives
            // false. A missing column throws IllegalArgumentException, and finally closes the
            // cursor on every path.
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } finally {
            cursor.close();
        }
    }
}
