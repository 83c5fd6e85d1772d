/*
 * On click, sets AppsGallerySocial's static optionsShown flag and optionIndex of 1, logs that
 * index, and flips optionsView between visible and invisible.
 */
package foru.love.stickers;

import android.util.Log;
import android.view.View;

final class VisibilityToggleListener
    implements android.view.View.OnClickListener
{

    final AppsGallerySocial social;

    @Override
    public final void onClick(View view)
    {
        AppsGallerySocial.optionsShown = true;
        AppsGallerySocial.optionIndex = 1;
        Log.d("i is", "" + AppsGallerySocial.optionIndex);

        // Only INVISIBLE turns VISIBLE. A view that is VISIBLE or GONE is set to INVISIBLE.
        if(social.optionsView.getVisibility() == View.INVISIBLE)
            social.optionsView.setVisibility(View.VISIBLE);
        else
            social.optionsView.setVisibility(View.INVISIBLE);

    }

    VisibilityToggleListener(AppsGallerySocial social)
    {
        super();
        this.social = social;
    }
}
