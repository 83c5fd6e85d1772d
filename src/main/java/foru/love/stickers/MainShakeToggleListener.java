/*
 * Toggles the shake setting kept under "ownkiss" in the "cube2settings" preferences from
 * MainActivity: each click reads the stored value, writes the other one, relabels shakeButton and
 * shows a short toast.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class MainShakeToggleListener implements View.OnClickListener {
    final MainActivity activity;

    MainShakeToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences preferences = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A missing key defaults to "shake", so the first click on a fresh install writes "bg31";
        // any value other than "shake" counts as off and is reset to "shake".
        if(preferences.getString("ownkiss", "shake").equals("shake")) {
            this.activity.shakeState = 0;
        }
        else {
            this.activity.shakeState = 1;
        }

        // shakeState is reassigned from the preference on every click, so its earlier value never
        // decides which branch runs; afterwards it is 1 when "bg31" was saved and 0 when "shake"
        // was.
        if(this.activity.shakeState == 0) {
            this.activity.shakeButton.setText("Enable Shake: On");
            this.activity.shakeState = 1;
            Toast.makeText(this.activity.getApplicationContext(), "Enable Shake:  Stops", Toast.LENGTH_SHORT).show();
            preferences = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("ownkiss", "bg31");
            editor.commit();
        }
        else {
            this.activity.shakeButton.setText("Disable Shake: Off");
            preferences = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("ownkiss", "shake");
            editor.commit();
            this.activity.shakeState = 0;
            Toast.makeText(this.activity.getApplicationContext(), "Enable Shake:  Activate", Toast.LENGTH_SHORT).show();
        }
    }
}
