package foru.love.stickers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Click handler that flips "ownkiss" in "cube2settings" between "shake" and "bg31" and relabels
 * the settings screen's shake button.
 */
final class ShakeToggleListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;

    ShakeToggleListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences preferences = settings.getSharedPreferences("cube2settings", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // A missing key counts as "shake", so the first click always stores "bg31".
        if(preferences.getString("ownkiss", "shake").equals("shake")) {
            settings.launchCount = 0;
        }
        else {
            settings.launchCount = 1;
        }

        // launchCount holds the state read just above, then ends matching the value written: 1 for
        // "bg31", 0 for "shake".
        if(settings.launchCount == 0) {
            settings.shakeButton.setText("Enable Shake: On");
            settings.launchCount = 1;
            Toast.makeText(settings.getApplicationContext(), "Enable Shake:  Stops", 0).show();
            preferences = settings.getSharedPreferences("cube2settings", 0);
            editor = preferences.edit();
            editor.putString("ownkiss", "bg31");
            editor.commit();
        }
        else {
            settings.shakeButton.setText("Disable Shake: Off");
            preferences = settings.getSharedPreferences("cube2settings", 0);
            editor = preferences.edit();
            editor.putString("ownkiss", "shake");
            editor.commit();
            settings.launchCount = 0;
            Toast.makeText(settings.getApplicationContext(), "Enable Shake:  Activate", 0).show();
        }
    }
}
