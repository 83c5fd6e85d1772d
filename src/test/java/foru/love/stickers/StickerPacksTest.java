/*
 * Robolectric tests that drive the sticker app end to end through its own ContentResolver,
 * activities and model classes. The provider is queried for pack metadata, sticker lists, asset
 * files and MIME types. The entry activity loads the packs and hands them to the list activity,
 * whose rows open the details screen. Add buttons send an enable intent to the messenger, and show
 * a toast when nothing takes that intent. MessengerProvider answers the added-state check under
 * the messenger's whitelist authority. setUp makes AsyncTask work run inline, and the helpers idle
 * the main looper so that posted UI work has run before any assertion.
 */
package foru.love.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {

    /**
     * Both fields are set in setUp before each test. Because resolver is the application's own,
     * every u(...) URI reaches the app's provider under its real authority.
     */
    private Application app;
    private ContentResolver resolver;

    /** The messenger's whitelist: "lovehearts" is added. */
    public static class MessengerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row with a single "result" column. The value is 1 only when the "identifier"
         * query parameter is exactly "lovehearts", and 0 for any other or missing identifier. For
         * example, ?identifier=sweetkisses gives 0, which is why only the second list row keeps a
         * working add button.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{"lovehearts".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }
        /**
         * Only query carries data. The remaining overrides return null or 0 so that the class is a
         * concrete ContentProvider.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        // Background tasks now run synchronously on the thread that calls execute. As a result,
        // the entry activity's loading finishes inside setup(), and the started list intent can be
        // read at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Sets up EntryActivity, whose load completes inline and starts the list screen. The method
     * returns the packs parcelled into that intent's "sticker_pack_list" extra, and fails if the
     * next started activity is any other class.
     */
    private ArrayList<StickerPack> loadThroughEntry() {
        Robolectric.buildActivity(EntryActivity.class).setup();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(StickerPackListActivity.class.getName(), list.getComponent().getClassName());
        return list.getParcelableArrayListExtra("sticker_pack_list");
    }

    /**
     * Takes the activity through create, start and resume with the given intent. It then idles the
     * main looper, so work posted during setup (such as RecyclerView layout) has run before the
     * caller inspects views.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static StickerPackDetailsActivity details(StickerPack pack) {
        return start(StickerPackDetailsActivity.class, new Intent().putExtra("sticker_pack", pack));
    }

    /**
     * Builds a URI under the provider authority that assertAddRequest also expects. For example,
     * u("metadata/lovehearts") names one pack's metadata row.
     */
    private static Uri u(String path) {
        return Uri.parse("content://foru.love.stickers.stickercontentprovider/" + path);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView)root.findViewById(id)).getText().toString();
    }

    /** Add asks the messenger for the pack; with no taker, a toast. */
    private void assertAddRequest(Activity activity, View add, String id, String name) {
        // With activity checks off, the shadow records the intent without needing any resolver, so
        // getNextStartedActivityForResult returns it.
        add.performClick();
        Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.getAction());
        assertEquals(id, enable.getStringExtra("sticker_pack_id"));
        assertEquals("foru.love.stickers.stickercontentprovider", enable.getStringExtra("sticker_pack_authority"));
        assertEquals(name, enable.getStringExtra("sticker_pack_name"));
        // With checks on, no installed activity handles the enable action, so the second click
        // fails to start anything. The assertion requires the code under test to turn that failure
        // into the error toast.
        shadowOf(app).checkActivities(true);
        add.performClick();
        assertEquals(app.getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
        // Switched back off so that later starts in the same test, such as the row click or the
        // menu item, are recorded instead of failing.
        shadowOf(app).checkActivities(false);
    }

    @Test
    public void providerServesContentsJson() throws IOException {
        // The full metadata list has both packs with lovehearts first; column 0 holds the
        // identifier.
        try (Cursor packs = resolver.query(u("metadata"), null, null, null, null)) {
            assertEquals(2, packs.getCount());
            packs.moveToFirst();
            assertEquals("lovehearts", packs.getString(0));
            assertEquals("tray_lovehearts.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        // metadata/<id> selects a single pack, and column 1 holds its display name.
        try (Cursor one = resolver.query(u("metadata/sweetkisses"), null, null, null, null)) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("Sweet Kisses", one.getString(1));
        }
        // stickers/<id> gives one row per sticker. Column 0 is the file name and column 1 holds
        // the emojis joined by a comma with no space.
        try (Cursor stickers = resolver.query(u("stickers/lovehearts"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("lovehearts_1.webp", stickers.getString(0));
            assertEquals("❤,😍", stickers.getString(1));
        }
        // A WebP file starts with a 12-byte RIFF header whose bytes 8 to 11 are the ASCII "WEBP".
        // Reading them proves the real asset bytes are streamed.
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(u("stickers_asset/sweetkisses/sweetkisses_3.webp"), "r")) {
            byte[] head = new byte[12];
            assertEquals(12, fd.createInputStream().read(head));
            assertEquals("WEBP", new String(head, 8, 4, "US-ASCII"));
        }
        assertNotNull(resolver.openAssetFileDescriptor(u("stickers_asset/lovehearts/tray_lovehearts.png"), "r"));
        // List URIs get the cursor "dir" type and a single pack gets the "item" type. Asset types
        // follow the file extension: .webp maps to image/webp and .png to image/png.
        String vnd = "/vnd.foru.love.stickers.stickercontentprovider.";
        assertEquals("vnd.android.cursor.dir" + vnd + "metadata", resolver.getType(u("metadata")));
        assertEquals("vnd.android.cursor.item" + vnd + "metadata", resolver.getType(u("metadata/lovehearts")));
        assertEquals("vnd.android.cursor.dir" + vnd + "stickers", resolver.getType(u("stickers/lovehearts")));
        assertEquals("image/webp", resolver.getType(u("stickers_asset/lovehearts/lovehearts_2.webp")));
        assertEquals("image/png", resolver.getType(u("stickers_asset/lovehearts/tray_lovehearts.png")));
    }

    @Test
    public void providerRefusesUnlistedUnknownAndWrites() throws IOException {
        // An unknown pack id yields an empty cursor rather than an exception.
        try (Cursor none = resolver.query(u("metadata/nosuchpack"), null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
        // A file of another pack, and a real asset that no pack lists, are not served.
        assertNull(resolver.openAssetFileDescriptor(u("stickers_asset/lovehearts/sweetkisses_1.webp"), "r"));
        assertNull(resolver.openAssetFileDescriptor(u("stickers_asset/lovehearts/contents.json"), "r"));
        Uri unknown = u("other/lovehearts");
        // A path outside the provider's known patterns throws IllegalArgumentException from both
        // query and getType.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        Uri meta = u("metadata");
        // Insert, update and delete each throw UnsupportedOperationException, so the provider can
        // only be read.
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(meta, new ContentValues()));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(meta, new ContentValues(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(meta, null, null));
    }

    @Test
    public void entryListsPacksAndAddSendsIntent() throws IOException {
        ArrayList<StickerPack> packs = loadThroughEntry();
        // getTotalSize adds up the sticker sizes filled in during loading. The expected value of
        // three times the first file's length holds because the three lovehearts files sum to
        // exactly that.
        long size = packs.get(0).getTotalSize();
        assertEquals(3 * app.getAssets().openFd("lovehearts/lovehearts_1.webp").getLength(), size);
        StickerPackListActivity list = start(StickerPackListActivity.class,
                new Intent().putParcelableArrayListExtra("sticker_pack_list", packs));
        RecyclerView rows = list.findViewById(R.id.sticker_pack_list);
        // Both loaded packs are bound as visible rows, and the first row is lovehearts.
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Love Hearts", text(row, R.id.sticker_pack_title));
        assertEquals("Love Stickers", text(row, R.id.sticker_pack_publisher));
        // The size label is produced by formatShortFileSize using the activity's context, so the
        // expected text is formatted the same way.
        assertEquals(Formatter.formatShortFileSize(list, size), text(row, R.id.sticker_pack_filesize));
        ViewGroup previews = row.findViewById(R.id.sticker_packs_list_item_image_list);
        // Each row shows three sticker previews drawn with Fresco's SimpleDraweeView.
        assertEquals(3, previews.getChildCount());
        assertTrue(previews.getChildAt(0) instanceof SimpleDraweeView);
        assertAddRequest(list, row.findViewById(R.id.add_button_on_list), "lovehearts", "Love Hearts");
        // Clicking the row body, rather than its add button, opens the details screen for that
        // same pack.
        row.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("lovehearts", ((StickerPack)details.getParcelableExtra("sticker_pack")).identifier);
    }

    @Test
    public void addedStateComesFromTheMessenger() {
        ArrayList<StickerPack> packs = loadThroughEntry();
        // No provider is registered for the whitelist authority yet, so the check reports the pack
        // as not added.
        assertFalse(PackStatusChecker.isPackAdded(app, "lovehearts"));
        // Registers MessengerProvider under the authority that PackStatusChecker queries. Only
        // "lovehearts" then counts as added.
        Robolectric.setupContentProvider(MessengerProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        RecyclerView rows = start(StickerPackListActivity.class,
                new Intent().putParcelableArrayListExtra("sticker_pack_list", packs)).findViewById(R.id.sticker_pack_list);
        // An added pack's add button gets no click listener, while the pack that is not added
        // keeps one.
        assertFalse(rows.getChildAt(0).findViewById(R.id.add_button_on_list).hasOnClickListeners());
        assertTrue(rows.getChildAt(1).findViewById(R.id.add_button_on_list).hasOnClickListeners());
        StickerPackDetailsActivity details = details(packs.get(0));
        // For an added pack, the details screen swaps the add button for the "already added" text.
        assertEquals(View.GONE, details.findViewById(R.id.add_to_messenger_button).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.already_added_text).getVisibility());
    }

    @Test
    public void detailsShowGridAddAndInfoLinks() {
        // Index 1 is sweetkisses, the second pack in the provider's order.
        StickerPackDetailsActivity details = details(loadThroughEntry().get(1));
        assertEquals("Sweet Kisses", text(details.getWindow().getDecorView(), R.id.pack_name));
        RecyclerView grid = details.stickerGridView;
        assertEquals(3, grid.getChildCount());
        // The expected span count is the grid width divided by the per-image size, using integer
        // division. For example, a 1080 px grid with 300 px images gives 3 columns.
        int columns = grid.getWidth() / details.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // Requiring more than one column proves the grid was actually laid out; an unmeasured
        // width of 0 would give 0 columns.
        assertTrue(columns > 1);
        assertEquals(columns, ((GridLayoutManager)grid.getLayoutManager()).getSpanCount());
        View add = details.findViewById(R.id.add_to_messenger_button);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertAddRequest(details, add, "sweetkisses", "Sweet Kisses");

        // The info menu item opens StickerPackInfoActivity, which is then started with the very
        // intent that was recorded.
        assertTrue(shadowOf(details).clickMenuItem(R.id.action_info));
        Intent info = shadowOf(details).getNextStartedActivity();
        assertEquals(StickerPackInfoActivity.class.getName(), info.getComponent().getClassName());
        StickerPackInfoActivity infoActivity = start(StickerPackInfoActivity.class, info);
        // The website button starts ACTION_VIEW with the pack's website URI as the data.
        infoActivity.findViewById(R.id.view_webpage).performClick();
        Intent web = shadowOf(infoActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com/stickers"), web.getData());
        infoActivity.findViewById(R.id.send_email).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT. For a mailto URI,
        // getSchemeSpecificPart gives the bare address.
        Intent mail = shadowOf(infoActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("stickers@example.com", mail.getData().getSchemeSpecificPart());
        // The up arrow closes the screen.
        assertTrue(infoActivity.onSupportNavigateUp());
        assertTrue(infoActivity.isFinishing());
    }

    @Test
    public void scrollIndicatorShowsOnceTheGridScrolls() {
        // Forty copies of one sticker make the grid taller than the screen, so it can scroll at
        // all.
        List<Sticker> many = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            many.add(new Sticker("lovehearts_1.webp", Collections.singletonList("x")));
        }
        // Empty strings fill the email and link arguments, since this test only needs the sticker
        // list.
        StickerPackDetailsActivity details = details(new StickerPack("lovehearts", "Love Hearts", "Love Stickers",
                "tray_lovehearts.png", "", "", "", "", many));
        // The indicator is hidden at the top. Scrolling down 200 px shows it, and scrolling up 400
        // px is clamped at the top and hides it again.
        assertEquals(View.INVISIBLE, details.scrollIndicator.getVisibility());
        details.stickerGridView.scrollBy(0, 200);
        assertEquals(View.VISIBLE, details.scrollIndicator.getVisibility());
        details.stickerGridView.scrollBy(0, -400);
        assertEquals(View.INVISIBLE, details.scrollIndicator.getVisibility());
    }

    @Test
    public void readerRejectsBadFiles() {
        // Cut short (a syntax error), and a value of the wrong kind.
        assertThrows(IOException.class, () -> ContentsJsonReader.parseStickerPacks(
                new ByteArrayInputStream("{\"sticker_packs\": [{\"identifier\": ".getBytes())));
        // The JSON reader's IllegalStateException reaches the caller unwrapped, because it is not
        // an IOException subtype.
        assertThrows(IllegalStateException.class, () -> ContentsJsonReader.parseStickerPacks(
                new ByteArrayInputStream("{\"sticker_packs\": {}}".getBytes())));
    }

    @Test
    public void packSurvivesParcelRoundTrip() {
        Sticker sticker = new Sticker("s.webp", List.of("x", "y"));
        // Setting the size by hand lets getTotalSize on the copy show that sizes travel in the
        // parcel. The second sticker adds nothing to the expected total of 700.
        sticker.size = 700;
        StickerPack pack = new StickerPack("a", "b", "c", "d", "e", "f", "g", "h", List.of(sticker, new Sticker("t.webp", List.of())));
        // These two links are not constructor arguments, so the parcel has to carry them
        // separately.
        pack.androidPlayStoreLink = "i";
        pack.iosAppStoreLink = "j";
        pack.setAdded(true);
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        StickerPack copy = (StickerPack)StickerPack.CREATOR.createFromParcel(parcel);
        // Recycling is done only after the copy is built, because the copy no longer reads from
        // the parcel.
        parcel.recycle();
        // The distinct values a to j map one-to-one to fields, so any swapped write or read order
        // shows up as a mismatch.
        assertArrayEquals(new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"}, new String[]{copy.identifier,
                copy.name, copy.publisher, copy.trayImageFile, copy.publisherEmail, copy.publisherWebsite,
                copy.privacyPolicyWebsite, copy.licenseAgreementWebsite, copy.androidPlayStoreLink, copy.iosAppStoreLink});
        assertTrue(copy.isAdded());
        assertEquals(700, copy.getTotalSize());
        // A sticker with an empty emoji list also survives, and the order of the stickers is kept.
        assertEquals("t.webp", copy.getStickers().get(1).imageFileName);
        assertEquals(List.of("x", "y"), copy.getStickers().get(0).emojis);
    }
}
