/*
 * Turns the stars-fall effect on or off by flipping "falls" between "enable" and "disable" in
 * "cube2settings", and relabels starsButton on each click.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class StarsFallToggleListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;

    StarsFallToggleListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A missing key counts as "enable", so the first click disables the effect; any stored
        // value other than "enable" leads to "enable" being written.
        if(preferences.getString("falls", "enable").equals("enable")) {
            settings.toggleState = 0;
        }
        else {
            settings.toggleState = 1;
        }

        // toggleState holds the state read above and afterwards matches the value just written.
        if(settings.toggleState == 0) {
            // The label names the action the next click performs, not the state just saved.
            settings.starsButton.setText("Enable Stars Fall");
            settings.toggleState = 1;
            preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("falls", "disable");
            editor.commit();
        }
        else {
            settings.starsButton.setText("Disable Stars Fall");
            preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("falls", "enable");
            editor.commit();
            settings.toggleState = 0;
        }
    }
}
