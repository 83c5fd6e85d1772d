/*
 * Robolectric tests for MainActivityT, a transliterating keyboard. Latin keys typed into the input
 * field come out in the chosen Indian script in the output view, and a spinner chooses the
 * language. A Help button opens HelpMainActivityT for the current language, and Done returns the
 * converted text as the result. Keys are applied straight to the field's Editable one character at
 * a time, so the activity sees each key as its own change. Deletions step the output back through
 * the earlier states rather than trimming output characters. check runs whole tables of language,
 * keys and expected output on one activity.
 */
package foru.love.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    /** Types the keys one by one into the input field; '<' deletes the last character. */
    private static void type(Activity activity, String keys) {
        // Appending and deleting on the Editable in place gives the activity one change per key,
        // as real typing would. Every caller types at least as many characters as it deletes.
        EditText field = (EditText) activity.findViewById(R.id.texts);
        for (char key : keys.toCharArray()) {
            int length = field.getText().length();
            if (key == '<') {
                field.getText().delete(length - 1, length);
            } else {
                field.getText().append(key);
            }
        }
    }

    private static String output(Activity activity) {
        // trim removes leading and trailing whitespace, so expected strings need not match any
        // padding around the output.
        return ((TextView) activity.findViewById(R.id.output)).getText().toString().trim();
    }

    private static String input(Activity activity) {
        return ((TextView) activity.findViewById(R.id.texts)).getText().toString();
    }

    private static void choose(Activity activity, String language) {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
        // The position comes from the activity's own items array, so the spinner order is never
        // hardcoded here. An unknown name gives index -1.
        spinner.setSelection(Arrays.asList(((MainActivityT) activity).items).indexOf(language), false);
        // Idling lets the spinner's posted selection callback run before the caller types or
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings. Requiring exactly one hit
        // keeps a label from silently clicking the wrong button.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        // performClick returns true only when a click listener actually ran.
        assertTrue(found.get(0).performClick());
    }

    private static MainActivityT start() {
        MainActivityT activity = Robolectric.buildActivity(MainActivityT.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void typedLatinLettersComeOutInHindiAndDeletionStepsBack() {
        MainActivityT activity = start();
        type(activity, "namaste");
        // Each '<' restores the output that the shorter input had. After deleting "e" and "t", the
        // output equals that of "namas", which ends in a consonant with virama; typing "ti" then
        // continues from there.
        assertEquals("नमस्ते", output(activity));
        type(activity, "<<");
        assertEquals("नमस्", output(activity));
        type(activity, "ti");
        assertEquals("नमस्ति", output(activity));
    }

    @Test
    public void choosingALanguageSwitchesTheTablesAndClearsTheText() {
        MainActivityT activity = start();
        type(activity, "kaa");
        choose(activity, "Telugu");
        // Changing the language empties both the input and the output fields.
        assertEquals("", input(activity));
        assertEquals("", output(activity));
        type(activity, "kaa");
        assertEquals("కా", output(activity));
        // The history was restarted too: deleting steps back through Telugu only.
        type(activity, "<<<");
        assertEquals("", output(activity));
        // currentItem holds the chosen language name as it appears in items.
        assertEquals("Telugu", activity.currentItem);
    }

    @Test
    public void aTextGivenAtOnceIsConvertedWholeAfterARestart() {
        // The controller is kept so that recreate can rebuild the same activity, passing its saved
        // state.
        ActivityController<MainActivityT> controller =
                Robolectric.buildActivity(MainActivityT.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        choose(controller.get(), "Tamil");
        type(controller.get(), "tamizh vaNakkam");
        assertEquals("தமிழ் வணக்கம்", output(controller.get()));

        // recreate destroys the activity and builds a new instance. The language, input text and
        // converted output all come back.
        MainActivityT restarted = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tamil", restarted.currentItem);
        assertEquals("tamizh vaNakkam", input(restarted));
        assertEquals("தமிழ் வணக்கம்", output(restarted));
        // The replayed state goes on as if typed: deletions and more keys work on it.
        type(restarted, "<");
        assertEquals("தமிழ் வணக்க", output(restarted));
        type(restarted, "m");
        assertEquals("தமிழ் வணக்கம்", output(restarted));
    }

    @Test
    public void helpOpensTheLanguagesHelpWithItsBannerAndBackClosesIt() {
        MainActivityT activity = start();
        choose(activity, "Malayalam");
        click(activity, "Help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpMainActivityT.class.getName(), intent.getComponent().getClassName());
        // The Help intent carries the current language in the "paramName" extra.
        assertEquals("Malayalam", intent.getStringExtra("paramName"));

        // Each pair maps a language to the suffix used in its resource names: "help_" plus the
        // suffix for the text, and "helpbanner_" plus the suffix for the image.
        String[][] cases = {{"Malayalam", "malayalam"}, {"Hindi", "helps"}, {"Telugu", "telugu"},
                {"Bangla", "bengali"}, {"Gujarati", "gujaranth"}, {"Tamil", "tamil"},
                {"Oriya", "oriya"}, {"Kannada", "kanada"}, {"Punjabi", "punjab"}};
        for (String[] c : cases) {
            // The same intent is reused with the extra replaced, and each pass builds a fresh help
            // activity from it.
            intent.putExtra("paramName", c[0]);
            HelpMainActivityT help = Robolectric.buildActivity(HelpMainActivityT.class, intent).setup().get();
            // getIdentifier returns 0 when no such resource exists. In that case getString fails,
            // so a missing help text fails the test.
            int text = help.getResources().getIdentifier("help_" + c[1], "string", help.getPackageName());
            int banner = help.getResources().getIdentifier("helpbanner_" + c[1], "drawable", help.getPackageName());
            assertEquals(help.getString(text), ((TextView) help.findViewById(R.id.help_text)).getText().toString());
            assertTrue(((TextView) help.findViewById(R.id.help_text)).getText().toString().startsWith(c[0]));
            ImageView image = (ImageView) help.findViewById(R.id.help_banner);
            // The shadow drawable records the resource id it was created from, which ties the
            // banner to the language.
            assertEquals(c[0], banner, shadowOf(image.getDrawable()).getCreatedFromResId());
            help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(help.isFinishing());
        }
        // Without the "paramName" extra, the help screen still opens and the back key still closes
        // it.
        HelpMainActivityT plain = Robolectric.buildActivity(HelpMainActivityT.class).setup().get();
        plain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(plain.isFinishing());
    }

    @Test
    public void doneReturnsTheConvertedTextAsHindi() {
        MainActivityT activity = start();
        // The space passes through unchanged between the two converted syllables.
        type(activity, "kaa ki");
        click(activity, "Done");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The converted output is returned in the "hindi" extra with RESULT_OK, and the screen
        // finishes.
        assertEquals("का कि", shadowOf(activity).getResultIntent().getStringExtra("hindi"));
        assertTrue(activity.isFinishing());
    }

    /** Each row: language, keys ('<' deletes), expected output. */
    private static void check(String[][] rows) {
        MainActivityT activity = start();
        for (String[] row : rows) {
            // The spinner reports no selection when the position does not change. Switching to
            // another language first forces a real change, which clears the input, output and
            // history so each row starts empty.
            choose(activity, "Hindi".equals(row[0]) ? "Telugu" : "Hindi");
            choose(activity, row[0]);
            type(activity, row[1]);
            assertEquals(row[0] + " " + row[1], row[2], output(activity));
        }
    }

    @Test
    public void northernScriptsConvertPairsSignsNonLettersAndDeletions() {
        // A lone consonant carries a virama, and "kii" and "kee" give the same vowel sign. A digit
        // after a lone consonant leaves the virama in place. "kaa<" equals "ka", "kaa<<" equals
        // "k", and three deletions give an empty output. "kaa<i" converts like "kai".
        check(new String[][] {
                {"Hindi", "k", "क्"}, {"Hindi", "ka", "क"}, {"Hindi", "kaa", "का"},
                {"Hindi", "ki", "कि"}, {"Hindi", "kii", "की"}, {"Hindi", "kee", "की"},
                {"Hindi", "kha", "ख"}, {"Hindi", "khaa", "खा"}, {"Hindi", "khi", "खि"},
                {"Hindi", "Sha", "ष"}, {"Hindi", "chai", "चै"}, {"Hindi", "aa", "आ"},
                {"Hindi", "au", "औ"}, {"Hindi", "gaMgaa", "गंगा"}, {"Hindi", "ka ki", "क कि"},
                {"Hindi", "k1", "क्1"}, {"Hindi", "kaa<", "क"}, {"Hindi", "kaa<<", "क्"},
                {"Hindi", "kaa<<<", ""}, {"Hindi", "kaa<i", "कै"},
                {"Bangla", "bhaalo", "ভালো"}, {"Gujarati", "kem", "કેમ્"},
                {"Oriya", "ghare", "ଘରେ"}, {"Punjabi", "khaa", "ਖਾ"}});
    }

    @Test
    public void southernScriptsConvertPairsSignsNonLettersAndDeletions() {
        // As with Hindi, "kaa<" in Telugu and "kii<" in Tamil equal the outputs of "ka" and "ki".
        // Comma and space pass through between Tamil syllables.
        check(new String[][] {
                {"Telugu", "telugu", "తెలుగు"}, {"Telugu", "kE kO", "కే కో"},
                {"Telugu", "kaa<", "క"}, {"Kannada", "kannaDa", "ಕನ್ನಡ"},
                {"Kannada", "kho", "ಖೊ"}, {"Malayalam", "malayaaLaM", "മലയാളം"},
                {"Tamil", "tamizh", "தமிழ்"}, {"Tamil", "zhaa", "ழா"}, {"Tamil", "ngaa", "ஙா"},
                {"Tamil", "kai, ko", "கை, கொ"}, {"Tamil", "kii<", "கி"}});
    }
}
