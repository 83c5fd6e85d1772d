/*
 * Serves the sticker packs described in the bundled contents.json asset through a content
 * provider. onCreate checks the authority and registers URI patterns. Listing the packs there
 * parses contents.json once into the cached stickerPacks list. query answers pack metadata and
 * per-pack sticker lists as MatrixCursors, and getType names each pattern's MIME type.
 * openAssetFile streams only tray and sticker images that the parsed packs declare. The static
 * uriMatcher and the cached list are shared by all of these paths.
 */
package foru.love.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class StickerContentProvider extends ContentProvider {
    public static Uri metadataUri = ( new Uri.Builder() ).scheme("content").authority( "foru.love.stickers.stickercontentprovider" ).appendPath( "metadata" ).build();

    /**
     * Codes used below: 1 is all-pack metadata, 2 is one pack's metadata, 3 is one pack's sticker
     * list, 4 is a sticker image and 5 is a tray image. The matcher is static, so patterns added
     * in onCreate are shared by every instance.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Null until the first getStickerPacks call parses contents.json. After that the same list
     * answers every request.
     */
    private List stickerPacks;

    /**
     * Opens the asset at identifier/fileName, for example pack1/01.webp. On an IOException it logs
     * under the package name and returns null instead of throwing, so the resolver caller receives
     * null.
     */
    private AssetFileDescriptor openAssetFd(Uri uri, AssetManager assetManager, String fileName, String identifier) {
        AssetFileDescriptor descriptor;
        try {
            descriptor = assetManager.openFd(identifier + "/" + fileName);
        } catch (IOException e) {
            Context context = this.getContext();
            Log.e(context.getPackageName(), "IOException when getting asset file, uri:" + uri, e);
            descriptor = null;
        }
        return descriptor;
    }

    /**
     * Adds one row per sticker, holding its file name and its emojis joined by commas, so emojis
     * [a, b] become "a,b". Every pack whose identifier equals the URI's last segment adds rows.
     * With no match, the cursor has both columns and no rows.
     */
    private Cursor queryStickers(Uri uri) {
        String identifier = uri.getLastPathSegment();
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
        Iterator packIterator = this.getStickerPacks().iterator();
        while (packIterator.hasNext()) {
            StickerPack stickerPack = (StickerPack)packIterator.next();
            if (!identifier.equals(stickerPack.identifier)) {
                continue;
            }
            Iterator stickerIterator = stickerPack.getStickers().iterator();
            while (stickerIterator.hasNext()) {
                Sticker sticker = (Sticker)stickerIterator.next();
                matrixCursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
            }
        }
        Context context = this.getContext();
        // Ties the cursor to this URI so that change notifications reported for it through the
        // content resolver reach the cursor. buildPacksCursor does the same.
        matrixCursor.setNotificationUri(context.getContentResolver(), uri);
        return matrixCursor;
    }

    /**
     * Writes one row per pack in the given list. The add calls must stay in the same order as the
     * column names, because RowBuilder fills columns left to right. An empty list yields the
     * columns with no rows.
     */
    private Cursor buildPacksCursor(Uri uri, List stickerPacks) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"});

        Iterator packIterator = stickerPacks.iterator();

        while (packIterator.hasNext()) {
            StickerPack stickerPack = (StickerPack)packIterator.next();
            MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();
            rowBuilder.add(stickerPack.identifier);
            rowBuilder.add(stickerPack.name);
            rowBuilder.add(stickerPack.publisher);
            rowBuilder.add(stickerPack.trayImageFile);
            rowBuilder.add(stickerPack.androidPlayStoreLink);
            rowBuilder.add(stickerPack.iosAppStoreLink);
            rowBuilder.add(stickerPack.publisherEmail);
            rowBuilder.add(stickerPack.publisherWebsite);
            rowBuilder.add(stickerPack.privacyPolicyWebsite);
            rowBuilder.add(stickerPack.licenseAgreementWebsite);
        }
        Context context = this.getContext();
        matrixCursor.setNotificationUri(context.getContentResolver(), uri);
        return matrixCursor;
    }

    /**
     * Returns the cached list, parsing contents.json on the first call while the field is still
     * null.
     */
    private List getStickerPacks() {
        if (this.stickerPacks == null) {
            Context context = this.getContext();
            this.loadContents(context);
        }
        return this.stickerPacks;
    }

    /**
     * Parses contents.json with ContentsJsonReader and stores the result. Read errors and
     * IllegalStateException are rethrown as RuntimeException with the original message and cause,
     * so a broken asset fails loudly rather than leaving the list null. Try-with-resources closes
     * the stream on both paths.
     */
    private synchronized void loadContents(Context context) {
        try (InputStream myInput = context.getAssets().open("contents.json")) {
            this.stickerPacks = ContentsJsonReader.parseStickerPacks(myInput);
        } catch (IOException ex) {
            throw new RuntimeException("contents.json file has some issues: " + ex.getMessage(), ex);
        } catch (IllegalStateException ex1) {
            throw new RuntimeException("contents.json file has some issues: " + ex1.getMessage(), ex1);
        }
    }

    /**
     * delete, insert and update all throw UnsupportedOperationException, so the provider only
     * answers reads.
     */
    @Override
    public int delete(Uri uri, String where, String[] args) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public String getType(Uri uri) {
        // Only codes 1 to 5 have a type. Lists get directory types, a single pack gets an item
        // type, and sticker and tray files get image/webp and image/png. Unmatched URIs throw
        // instead of returning null.
        int match = StickerContentProvider.uriMatcher.match(uri);
        String type;
        switch(match) {
            case 1:
                type = "vnd.android.cursor.dir/vnd.foru.love.stickers.stickercontentprovider.metadata";
                break;
            case 2:
                type = "vnd.android.cursor.item/vnd.foru.love.stickers.stickercontentprovider.metadata";
                break;
            case 3:
                type = "vnd.android.cursor.dir/vnd.foru.love.stickers.stickercontentprovider.stickers";
                break;
            case 4:
                type = "image/webp";
                break;
            case 5:
                type = "image/png";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // The authority must begin with the package name. With package foru.love.stickers the
        // check passes, while a different package makes creation fail with this exception.
        if (!"foru.love.stickers.stickercontentprovider".startsWith(context.getPackageName())) {
            throw new IllegalStateException("your authority (foru.love.stickers.stickercontentprovider) for the content provider should start with your package name: " + this.getContext().getPackageName());
        } else {
            // A * matches a single path segment, so metadata/pack1 is code 2 but metadata/pack1/x
            // matches nothing.
            uriMatcher.addURI("foru.love.stickers.stickercontentprovider", "metadata", 1);
            uriMatcher.addURI("foru.love.stickers.stickercontentprovider", "metadata/*", 2);
            uriMatcher.addURI("foru.love.stickers.stickercontentprovider", "stickers/*", 3);

            // File patterns are added per declared file, so only names listed in contents.json can
            // match codes 4 and 5. Listing the packs here parses contents.json during creation, so
            // a parse failure aborts onCreate.
            for (Iterator packIterator = this.getStickerPacks().iterator(); packIterator.hasNext(); ) {
                StickerPack stickerPack = (StickerPack)packIterator.next();
                uriMatcher.addURI("foru.love.stickers.stickercontentprovider", "stickers_asset/" + stickerPack.identifier + "/" + stickerPack.trayImageFile, 5);

                for (Iterator stickerIterator = stickerPack.getStickers().iterator(); stickerIterator.hasNext(); ) {
                    Sticker sticker = (Sticker)stickerIterator.next();
                    uriMatcher.addURI("foru.love.stickers.stickercontentprovider", "stickers_asset/" + stickerPack.identifier + "/" + sticker.imageFileName, 4);
                }
            }
            return true;
        }
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        // Any URI other than a sticker or tray file yields null rather than an exception.
        int match = StickerContentProvider.uriMatcher.match(uri);
        if (match != 4 && match != 5) {
            return null;
        } else {
            Context context = this.getContext();
            AssetManager assetManager = context.getAssets();
            List<String> segments = uri.getPathSegments();
            // The path must be stickers_asset/identifier/fileName. For example, segments
            // [stickers_asset, pack1, 01.webp] give identifier pack1 and file 01.webp.
            if (segments.size() != 3) {
                throw new IllegalArgumentException("path segments should be 3, uri is: " + uri);
            } else {
                String fileName = segments.get(segments.size() - 1);
                String identifier = segments.get(segments.size() - 2);
                if (TextUtils.isEmpty(identifier)) {
                    throw new IllegalArgumentException("identifier is empty, uri: " + uri);
                } else if (TextUtils.isEmpty(fileName)) {
                    throw new IllegalArgumentException("file name is empty, uri: " + uri);
                } else {

                    // Only files declared for the matching pack (tray icon or stickers) are served
                    Iterator packIterator = this.getStickerPacks().iterator();
                    // Packs are scanned in list order. The inner do-while skips packs with other
                    // identifiers and returns null once the list runs out. A matching pack's tray
                    // file is checked before its stickers.
                    packLoop:

                    while(true) {
                        StickerPack stickerPack;
                        do {
                            if (!packIterator.hasNext()) {
                                return null;
                            }
                            stickerPack = (StickerPack)packIterator.next();
                        } while(!identifier.equals(stickerPack.identifier));

                        if (fileName.equals(stickerPack.trayImageFile)) {
                            return openAssetFd(uri, assetManager, fileName, identifier);
                        }

                        Iterator stickerIterator = stickerPack.getStickers().iterator();

                         // If no sticker in this pack has fileName, control goes back to packLoop
                         // and carries on with later packs that share the identifier.
                         do {
                            if (!stickerIterator.hasNext()) {
                                continue packLoop;
                            }
                        } while(!fileName.equals(((Sticker)stickerIterator.next()).imageFileName));

                        return openAssetFd(uri, assetManager, fileName, identifier);
                    }
                }
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only codes 1 to 3 can be queried. Projection, selection and sort order are ignored, so
        // callers always get every column in the fixed order.
        switch(StickerContentProvider.uriMatcher.match(uri)) {
            case 1:
                return this.buildPacksCursor(uri, this.getStickerPacks());
            case 2:
                // The list starts empty, so an unknown identifier gives a cursor with no rows. The
                // first pack with that identifier wins, and later duplicates are ignored.
                List packList = new ArrayList();
                String identifier = uri.getLastPathSegment();
                Iterator packIterator = this.getStickerPacks().iterator();

                while(packIterator.hasNext()) {
                    StickerPack stickerPack = (StickerPack)packIterator.next();
                    if (identifier.equals(stickerPack.identifier)) {
                        packList = Collections.singletonList(stickerPack);
                        break;
                    }
                }

                return this.buildPacksCursor(uri, packList);
            case 3:
                return this.queryStickers(uri);
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
        throw new UnsupportedOperationException("Not supported");
    }
}
