package foru.love.stickers;

import android.app.Activity;

/**
 * The screen MainAdListener opens for target 22.
 */
public class Beautytipslist extends Activity {
}
