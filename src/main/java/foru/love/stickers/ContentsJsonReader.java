/*
 * Parses a contents.json stream with a streaming JsonReader into StickerPack objects.
 * parseStickerPacks walks the top-level object, handing each sticker_packs element to
 * readStickerPack, which hands each sticker to readSticker. Keys may come in any order. Unknown
 * keys are skipped whole. The two store links are copied into every pack only after the whole
 * object is read.
 */
package foru.love.stickers;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses contents.json: the store links and the sticker packs with their stickers. Bad JSON throws
 * IOException (syntax) or IllegalStateException (a value of the wrong kind).
 */
final class ContentsJsonReader {

    private ContentsJsonReader() {
    }

    /**
     * The stream is read as UTF-8 and closed in finally, even when parsing throws. Closing the
     * JsonReader also closes the caller's InputStream.
     */
    static List<StickerPack> parseStickerPacks(InputStream contentsInputStream) throws IOException {
        JsonReader reader = new JsonReader(new InputStreamReader(contentsInputStream, "UTF-8"));
        try {
            List<StickerPack> packs = new ArrayList<>();
            // Both stay null if their keys are absent, and that null is then copied into every
            // pack.
            String androidPlayStoreLink = null;
            String iosAppStoreLink = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                if (key.equals("android_play_store_link")) {
                    androidPlayStoreLink = reader.nextString();
                } else if (key.equals("ios_app_store_link")) {
                    iosAppStoreLink = reader.nextString();
                } else if (key.equals("sticker_packs")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        packs.add(readStickerPack(reader));
                    }
                    reader.endArray();
                } else {
                    // Skips the whole value, nested objects and arrays included, so extra fields
                    // do not break parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Done after endObject because the links may appear after sticker_packs; setting them
            // inside the loop would miss links that come later.
            for (StickerPack pack : packs) {
                pack.androidPlayStoreLink = androidPlayStoreLink;
                pack.iosAppStoreLink = iosAppStoreLink;
            }
            return packs;
        } finally {
            reader.close();
        }
    }

    private static StickerPack readStickerPack(JsonReader reader) throws IOException {
        // Absent keys leave these null. Nothing is checked here, so a pack can come back with a
        // null identifier or name.
        String identifier = null, name = null, publisher = null, trayImageFile = null, publisherEmail = null;
        String publisherWebsite = null, privacyPolicyWebsite = null, licenseAgreementWebsite = null;
        List<Sticker> stickers = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // A repeated key keeps its last value. A JSON null for one of these keys makes
            // nextString throw IllegalStateException.
            switch (key) {
                case "identifier": identifier = reader.nextString(); break;
                case "name": name = reader.nextString(); break;
                case "publisher": publisher = reader.nextString(); break;
                case "tray_image_file": trayImageFile = reader.nextString(); break;
                case "publisher_email": publisherEmail = reader.nextString(); break;
                case "publisher_website": publisherWebsite = reader.nextString(); break;
                case "privacy_policy_website": privacyPolicyWebsite = reader.nextString(); break;
                case "license_agreement_website": licenseAgreementWebsite = reader.nextString(); break;
                case "stickers":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element must be an object, or beginObject in readSticker throws.
                        stickers.add(readSticker(reader));
                    }
                    reader.endArray();
                    break;
                default: reader.skipValue();
            }
        }
        reader.endObject();
        return new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite,
                privacyPolicyWebsite, licenseAgreementWebsite, stickers);
    }

    private static Sticker readSticker(JsonReader reader) throws IOException {
        String imageFile = null;
        // Stays empty when "emojis" is absent or [].
        List<String> emojis = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key.equals("image_file")) {
                imageFile = reader.nextString();
            } else if (key.equals("emojis")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    emojis.add(reader.nextString());
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // imageFile is null when "image_file" is missing.
        return new Sticker(imageFile, emojis);
    }
}
