/*
 * Runs once at launch: reads every sticker pack from the app's content provider, hands the list to
 * StickerPackListActivity and closes itself. loadStickerPacks walks the pack cursor and calls
 * loadStickers with each row's identifier before building the pack, so a pack's sticker query runs
 * while the pack cursor is still open. loadStickers opens each sticker file only to read its
 * length, and all of this runs on the main thread inside onCreate.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the sticker packs through StickerContentProvider (metadata, stickers, file sizes) and opens
 * the pack list with them.
 */
public class EntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        // The list is fully built before startActivity, so the next screen receives every pack,
        // sticker and size in this one extra.
        intent.putParcelableArrayListExtra("sticker_pack_list", loadStickerPacks());
        startActivity(intent);
        // finish takes this screen off the back stack, so Back from the pack list does not return
        // to it.
        finish();
    }

    private ArrayList<StickerPack> loadStickerPacks() {
        ContentResolver resolver = getContentResolver();
        ArrayList<StickerPack> packs = new ArrayList<>();
        try (Cursor cursor = resolver.query(StickerContentProvider.metadataUri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws when a column is absent, which aborts the whole
                // load rather than skipping one pack.
                String identifier = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier"));
                StickerPack pack = new StickerPack(identifier,
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_email")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_website")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_privacy_policy_website")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_license_agreement_website")),
                        loadStickers(resolver, identifier));
                // The two store links are not constructor arguments, so they are assigned on the
                // built pack.
                pack.androidPlayStoreLink = cursor.getString(cursor.getColumnIndexOrThrow("android_play_store_link"));
                pack.iosAppStoreLink = cursor.getString(cursor.getColumnIndexOrThrow("ios_app_download_link"));
                packs.add(pack);
            }
        }
        return packs;
    }

    private List<Sticker> loadStickers(ContentResolver resolver, String identifier) {
        List<Sticker> stickers = new ArrayList<>();
        // path() replaces the metadata URI's path but keeps its scheme and authority, so the query
        // reaches the same provider at stickers/<identifier>.
        try (Cursor cursor = resolver.query(StickerContentProvider.metadataUri.buildUpon().path("stickers")
                .appendPath(identifier).build(), null, null, null, null)) {
            while (cursor.moveToNext()) {
                Sticker sticker = new Sticker(cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name")),
                        Arrays.asList(cursor.getString(cursor.getColumnIndexOrThrow("sticker_emoji")).split(",")));
                try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(
                        StickerUriBuilder.getStickerUri(identifier, sticker.imageFileName), "r")) {
                    sticker.size = fd.getLength();
                } catch (IOException e) {
                    // A sticker whose file cannot be opened is logged and still added, keeping
                    // whatever size it was constructed with.
                    Log.e("EntryActivity", "cannot open sticker " + sticker.imageFileName, e);
                }
                stickers.add(sticker);
            }
        }
        return stickers;
    }
}
