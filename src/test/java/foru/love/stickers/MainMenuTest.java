/*
 * Drives the main menu and several other screens under Robolectric. Each check works by clicking
 * views and popping the next started intent, or by reading SharedPreferences. The menu's buttons
 * must open their screens in a fixed order. ShadowLoadedAd replaces InterstitialAd where a test
 * configures it. When an ad is loaded, a click shows the ad and stores a pendingAdTarget code
 * instead of navigating. MainAdListener.onAdClosed later turns that code into a screen. Other
 * checks cover the shake toggle, the back key, the two gallery screens, adState across pause and
 * resume, the camera preference in Backs and the SMS share.
 */
package foru.love.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Pops one intent from the activity's queue of started activities, so two calls in a row see
     * two different starts. Null means nothing was started.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Converts the component name to a Class so that callers can compare it with assertSame.
        return intent == null ? null : classOf(intent.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A started component that does not resolve to a class fails the test, with the class
            // name as the message.
            throw new AssertionError(name);
        }
    }

    /**
     * The menu buttons are found as the siblings of the moresha button, under the same parent.
     * Child i must start expected[i]. A null entry, such as the shake toggle at index 3, means the
     * click starts nothing.
     */
    static void everyMenuButtonOpensItsScreen(MainActivity menu) {
        Class<?>[] expected = {GestureImageActivity.class, LwpMainActivitySettings.class,
                SelectPhoto.class, null /* shake toggle */, AppsGallerySocial.class,
                AppsGallerySocial2.class, TBDGestureImageActivity.class,
                SMSAndroidListViewActivity.class, FrLoadTree.class, EntryActivity.class,
                Beautytipslist.class, AppFrbgSimpleActivity.class, CameraActivity.class,
                AndroidCustomGalleryActivity.class};
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.moresha).getParent();
        // Adding, removing or reordering buttons in the layout breaks this count check and the
        // per-index mapping below.
        assertEquals(expected.length, buttons.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            // performClick returns true only when a click listener is set, so every button must
            // have one.
            assertTrue(button.performClick());
            // The button text is the failure message, so a wrong mapping names the button.
            assertSame(button.getText().toString(), expected[i], next(menu));
        }
    }

    @Test
    public void everyMenuButtonOpensItsScreenWhenNoAdIsLoaded() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        everyMenuButtonOpensItsScreen(menu);
        // With no ad loaded, no click stores a pending target, so the code stays 0.
        assertEquals(0, menu.pendingAdTarget);
    }

    @Test
    @Config(shadows = ShadowLoadedAd.class, instrumentedPackages = "com.google.android.gms.ads")
    public void loadedAdShowsFirstUnlessAdsAreDisabled() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow's setAdListener stored this ad while the menu was being set up.
        ShadowLoadedAd ad = ShadowLoadedAd.last;
        ad.loaded = true;
        menu.findViewById(R.id.settings).performClick();
        assertEquals(1, ad.shown);
        // Settings is stored as target 1, which adCloseRoutesByPendingTarget maps to
        // LwpMainActivitySettings. The screen itself is started only when the ad closes.
        assertEquals(1, menu.pendingAdTarget);
        assertNull(next(menu));
        // With adDisabled set to 11, every button navigates directly even though the ad still
        // reports loaded, and the show count stays at 1.
        menu.adDisabled = 11;
        everyMenuButtonOpensItsScreen(menu);
        assertEquals(1, ad.shown);
    }

    @Test
    public void adCloseRoutesByPendingTarget() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same menu is passed as both constructor arguments, so the screens are started from
        // the menu and next(menu) sees them.
        MainAdListener listener = new MainAdListener(menu, menu);
        Object[][] table = {{1, LwpMainActivitySettings.class}, {2, AppsGallerySocial.class},
                {3, TBDGestureImageActivity.class}, {4, SMSAndroidListViewActivity.class},
                {5, AppsGallerySocial2.class}, {7, FrLoadTree.class}, {15, EntryActivity.class},
                {22, Beautytipslist.class}, {0, null}, {6, null}, {8, null}};
        for (Object[] row : table) {
            menu.pendingAdTarget = (Integer) row[0];
            listener.onAdClosed();
            assertSame("target " + row[0], row[1], next(menu));
            // A second pop must be empty, so each close starts exactly one activity.
            assertNull(next(menu));
        }
    }

    @Test
    public void shakeToggleFlipsOwnkissAndLabel() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        // "cube2settings" in mode 0 (private) is the same file that the menu writes.
        SharedPreferences prefs = menu.getSharedPreferences("cube2settings", 0);
        assertEquals("Disable Shake: Off", menu.shakeButton.getText().toString());
        menu.findViewById(R.id.moresha).performClick();
        // "bg31" in "ownkiss" goes with the "Enable Shake: On" label, and "shake" goes with
        // "Disable Shake: Off".
        assertEquals("bg31", prefs.getString("ownkiss", null));
        assertEquals("Enable Shake: On", menu.shakeButton.getText().toString());
        menu.findViewById(R.id.moresha).performClick();
        assertEquals("shake", prefs.getString("ownkiss", null));
        assertEquals("Disable Shake: Off", menu.shakeButton.getText().toString());
        // A change made on the settings screen shows when the menu comes back.
        prefs.edit().putString("ownkiss", "bg31").commit();
        // Pause and resume make the menu read "ownkiss" again and refresh the label from it.
        controller.pause().resume();
        assertEquals("Enable Shake: On", menu.shakeButton.getText().toString());
    }

    @Test
    public void backStopsInterstitialsAndCloses() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, menu.adDisabled);
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back both sets adDisabled to a non-zero value and finishes the menu.
        assertTrue(menu.adDisabled != 0);
        assertTrue(menu.isFinishing());
    }

    /** Options toggle, camera request 0 and its photo shown, menu button back to MainActivity. */
    private static void checkGallery(Activity gallery, int toggleId, View optionsView, View camera, ImageView photo) {
        // The toggle switches the view between VISIBLE and INVISIBLE, never GONE, so the space it
        // takes up is kept.
        assertEquals(View.VISIBLE, optionsView.getVisibility());
        gallery.findViewById(toggleId).performClick();
        assertEquals(View.INVISIBLE, optionsView.getVisibility());
        gallery.findViewById(toggleId).performClick();
        assertEquals(View.VISIBLE, optionsView.getVisibility());

        camera.performClick();
        // The camera button must start IMAGE_CAPTURE for a result with request code 0.
        ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", request.intent.getAction());
        assertEquals(0, request.requestCode);
        Bitmap taken = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // Sending the bitmap back in the "data" extra is what makes it appear in the photo view.
        // assertSame requires the exact bitmap instance, not a copy.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        assertSame(taken, ((BitmapDrawable) photo.getDrawable()).getBitmap());

        gallery.findViewById(R.id.menu).performClick();
        assertSame(MainActivity.class, next(gallery));
    }

    @Test
    public void galleryTogglesTakesPhotoAndReturnsToMenu() {
        AppsGallerySocial one = Robolectric.buildActivity(AppsGallerySocial.class).setup().get();
        checkGallery(one, R.id.options_toggle, one.optionsView, one.findViewById(R.id.camera), one.photoView);
    }

    @Test
    public void gallery2TogglesTakesPhotoAndReturnsToMenu() {
        AppsGallerySocial2 two = Robolectric.buildActivity(AppsGallerySocial2.class).setup().get();
        checkGallery(two, R.id.toggle, two.toggleView, two.findViewById(R.id.camera), two.photoView);
    }

    @Test
    public void adStateIsZeroOnlyWhileScreenIsInFront() {
        ActivityController<AppsGallerySocial> one = Robolectric.buildActivity(AppsGallerySocial.class).setup();
        ActivityController<AppsGallerySocial2> two = Robolectric.buildActivity(AppsGallerySocial2.class).setup();
        ActivityController<Backs> backs = Robolectric.buildActivity(Backs.class).setup();
        // Each screen has its own adState. It is 0 while resumed and non-zero after pause.
        assertEquals(0, one.get().adState);
        assertEquals(0, two.get().adState);
        assertEquals(0, backs.get().adState);
        one.pause();
        two.pause();
        backs.pause();
        assertTrue(one.get().adState != 0);
        assertTrue(two.get().adState != 0);
        assertTrue(backs.get().adState != 0);
        one.resume();
        two.resume();
        backs.resume();
        assertEquals(0, one.get().adState);
        assertEquals(0, two.get().adState);
        assertEquals(0, backs.get().adState);
    }

    /** A served ad: isLoaded() as set, show() counted, the listener kept. */
    @Implements(InterstitialAd.class)
    public static class ShadowLoadedAd {
        /**
         * This is the most recent ad to receive a listener. Being static, it outlives a single
         * activity, so callers reset it before building the next screen.
         */
        static ShadowLoadedAd last;
        AdListener listener;
        boolean loaded;
        int shown;

        /**
         * The ad listener is kept so that a test can call its onAdLoaded directly.
         */
        @Implementation
        protected void setAdListener(AdListener adListener) {
            listener = adListener;
            last = this;
        }

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void show() {
            // show() only counts calls, so nothing is displayed.
            shown++;
        }
    }

    @Test
    @Config(shadows = ShadowLoadedAd.class, instrumentedPackages = "com.google.android.gms.ads")
    public void loadedGalleryAdShowsOnlyWhileScreenIsInFront() {
        // The same sequence runs for each screen, with the screen's simple name as the failure
        // message.
        for (Class<? extends Activity> screen : List.of(AppsGallerySocial.class, AppsGallerySocial2.class, Backs.class)) {
            // Cleared first so that a screen which never sets a listener fails on a null ad,
            // instead of reusing the previous screen's ad.
            ShadowLoadedAd.last = null;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            ShadowLoadedAd ad = ShadowLoadedAd.last;
            ad.listener.onAdLoaded(); // not loaded: nothing shows
            assertEquals(screen.getSimpleName(), 0, ad.shown);
            ad.loaded = true;
            ad.listener.onAdLoaded();
            assertEquals(screen.getSimpleName(), 1, ad.shown);
            // After pause the screen is no longer in front, so a further onAdLoaded must not show
            // the ad.
            controller.pause();
            ad.listener.onAdLoaded();
            assertEquals(screen.getSimpleName(), 1, ad.shown);
        }
    }

    @Test
    public void backsImageStoresCameraPreference() {
        Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
        SharedPreferences cam = backs.getSharedPreferences("cam", 0);
        // "is" starts as true, so the false read below proves the click wrote it, rather than the
        // default being returned.
        cam.edit().putBoolean("is", true).commit();
        backs.findViewById(R.id.imageview1).performClick();
        // Tapping imageview1 stores "1" under "cam" and clears "is".
        assertEquals("1", cam.getString("cam", null));
        assertFalse(cam.getBoolean("is", true));
    }

    @Test
    public void smsTapSharesTheTappedMessage() {
        SMSAndroidListViewActivity sms = Robolectric.buildActivity(SMSAndroidListViewActivity.class).setup().get();
        String[] messages = sms.getResources().getStringArray(R.array.sms_messages);
        assertEquals(messages.length, sms.listView.getAdapter().getCount());
        // Row 2 is tapped. The chooser must wrap an ACTION_SEND of that exact message as
        // text/plain.
        shadowOf(sms.listView).performItemClick(2);
        assertEquals(messages[2], sms.selectedText);
        Intent chooser = shadowOf(sms).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(messages[2], share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void beautyTipsOpens() {
        Beautytipslist tips = Robolectric.buildActivity(Beautytipslist.class).setup().get();
        // Only checks that the screen starts and stays open.
        assertFalse(tips.isFinishing());
    }
}
