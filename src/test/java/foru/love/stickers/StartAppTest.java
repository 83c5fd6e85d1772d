/*
 * Starts one activity under Robolectric, chosen from system properties or the manifest's launcher.
 * It lets posted work run for one second, then lays the window out at 480×800 and draws it into a
 * bitmap. The screenshot is saved as PNG. dumpViews writes the visible view tree to a text file
 * and collects the labels of non-empty buttons. Only a launcher run asserts anything: it must be
 * MainActivity, still open, with at least eight labelled buttons.
 */
package foru.love.stickers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: the launcher activity of the manifest, or the activity named by
 * -Dstart.activity (simple or full class name) with optional extras -Dstart.extras=key=value,...
 * (whole numbers are put as int). Writes <build dir>/start/NAME.png (a screenshot) and NAME.txt (the
 * views on screen with their ids and texts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsAndShowsItsButtons() throws Exception {
        Intent intent = new Intent();
        // An empty value, the default, selects the launcher intent.
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            // A name containing a dot is taken as a full class name. Otherwise "MainActivity", for
            // example, becomes "foru.love.stickers.MainActivity".
            intent.setClassName(RuntimeEnvironment.getApplication(),
                    name.contains(".") ? name : "foru.love.stickers." + name);
        }
        // An empty property splits to a single "", which has no "=" and is skipped, as is any pair
        // without "=".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            // The limit of 2 keeps later "=" signs in the value, so "a=b=c" gives key "a" and
            // value "b=c".
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                // "-12" is put as an int, while "1.5" or "12a" stay strings. A digit string too
                // long for an int makes parseInt throw NumberFormatException, which fails the run.
                if (kv[1].matches("-?\\d+")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets Fresco's images load and fade in before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The window has no real screen here, so it is measured at exactly 480×800 and laid out to
        // match before drawing. Without this its size would be 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        // The default directory is relative to the working directory. The files are named after
        // the activity's simple name, and each run overwrites them.
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        String base = type.getSimpleName();
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> buttons = new ArrayList<>();
        try (PrintWriter dump = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            dumpViews(root, "", dump, buttons);
        }
        // A named activity only produces the two files. The checks below apply to the launcher run
        // alone.
        if (name.isEmpty()) {
            assertFalse(activity.isFinishing());
            assertTrue(type == MainActivity.class);
            assertTrue("the menu shows its labelled buttons: " + buttons, buttons.size() >= 8);
        }
    }

    private static void dumpViews(View view, String indent, PrintWriter dump, List<String> buttons) {
        // An invisible or gone view is skipped together with its whole subtree, so the dump and
        // the button list hold only what is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " id=" + idName(view);
        // A Button is a TextView, so buttons get their text in the dump as well.
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        dump.println(indent + view.getClass().getSimpleName() + id + text);
        // Buttons with an empty label are left out of the list.
        if (view instanceof Button && ((Button) view).getText().length() > 0) {
            buttons.add(((Button) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                dumpViews(group.getChildAt(i), indent + "  ", dump, buttons);
            }
        }
    }

    private static String idName(View view) {
        try {
            // An id created in code has no resource entry, so the lookup throws. The number itself
            // is written instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
