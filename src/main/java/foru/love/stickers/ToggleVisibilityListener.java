/*
 * Clicking sets the static toggled flag and toggleState to 1, logs the state, then switches the
 * activity's toggleView between VISIBLE and INVISIBLE.
 */
package foru.love.stickers;

import android.util.Log;
import android.view.View;

final class ToggleVisibilityListener
    implements View.OnClickListener
{

    ToggleVisibilityListener(AppsGallerySocial2 social)
    {
        activity = social;
    }

    public final void onClick(View view)
    {
        AppsGallerySocial2.toggled = true;
        AppsGallerySocial2.toggleState = 1;
        // Logs the state as text, here always "1" because it was just set.
        Log.d("i is", (new StringBuilder()).append("").append(AppsGallerySocial2.toggleState).toString());
        // Any other state, such as GONE, becomes INVISIBLE.
        if (activity.toggleView.getVisibility() == View.INVISIBLE)
        {
            activity.toggleView.setVisibility(View.VISIBLE);
        } else
        {
            activity.toggleView.setVisibility(View.INVISIBLE);
        }
    }

    final AppsGallerySocial2 activity;
}
