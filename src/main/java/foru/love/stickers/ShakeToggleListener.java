/*
 * Runs the same shake toggle as the main screen, but from LwpMainActivitySettings: it reads
 * "ownkiss" from "cube2settings", stores the opposite value, updates shakeButton's text and shows
 * a toast. It shares toggleState with the other settings toggles, and each toggle overwrites that
 * field from its own preference before using it, so none depends on what another left there.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class ShakeToggleListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;

    ShakeToggleListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // An absent key reads as "shake", so the first click writes "bg31"; every other stored
        // string counts as off.
        if(preferences.getString("ownkiss", "shake").equals("shake")) {
            settings.toggleState = 0;
        }
        else {
            settings.toggleState = 1;
        }

        // toggleState holds the state read just above, then ends matching the value written: 1 for
        // "bg31", 0 for "shake".
        if(settings.toggleState == 0) {
            // The label is set before saving, and the next click reads the preference again rather
            // than the label.
            settings.shakeButton.setText("Enable Shake: On");
            settings.toggleState = 1;
            Toast.makeText(settings.getApplicationContext(), "Enable Shake:  Stops", Toast.LENGTH_SHORT).show();
            preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("ownkiss", "bg31");
            editor.commit();
        }
        else {
            settings.shakeButton.setText("Disable Shake: Off");
            preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("ownkiss", "shake");
            editor.commit();
            settings.toggleState = 0;
            Toast.makeText(settings.getApplicationContext(), "Enable Shake:  Activate", Toast.LENGTH_SHORT).show();
        }
    }
}
