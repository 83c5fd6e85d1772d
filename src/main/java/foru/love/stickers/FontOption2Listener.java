/*
 * On click, loads the txt2.ttf font from the app's assets, sets it on the activity's textView and
 * stores it as the current custom typeface.
 */
package foru.love.stickers;

import android.graphics.Typeface;
import android.view.View;

final class FontOption2Listener
    implements android.view.View.OnClickListener
{

    final AppFrbgSimpleActivity activity;

    @Override
    public final void onClick(View view)
    {
        android.graphics.Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "txt2.ttf");
        activity.textView.setTypeface(typeface);
        // Static storage means this choice replaces whatever font another option stored before.
        AppFrbgSimpleActivity.customTypeface = typeface;
    }

    FontOption2Listener(AppFrbgSimpleActivity activity)
    {
        super();
        this.activity = activity;
    }
}
