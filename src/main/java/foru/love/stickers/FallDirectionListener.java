/*
 * Flips the falling direction stored under "falldown" in the "cube2settings" preferences on each
 * click, and relabels fallDirectionButton to name the direction that was just saved.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class FallDirectionListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;

    FallDirectionListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A missing key reads as "down", so the first click on a fresh install saves "top".
        if(preferences.getString("falldown", "down").equals("down")) {
            settings.toggleState = 0;
        }
        else {
            settings.toggleState = 1;
        }

        // Same two-state use of toggleState as the other toggles; it ends matching the value just
        // written.
        if(settings.toggleState == 0) {
            // The label names the newly saved direction, and commit writes it synchronously before
            // onClick returns.
            settings.fallDirectionButton.setText("Falls Bottom to top");
            settings.toggleState = 1;
            preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("falldown", "top");
            editor.commit();
        }
        else {
            // Any stored value other than "down" lands here and is replaced with "down".
            settings.fallDirectionButton.setText("Falls Top to  Bottom");
            preferences = settings.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("falldown", "down");
            editor.commit();
            settings.toggleState = 0;
        }
    }
}
