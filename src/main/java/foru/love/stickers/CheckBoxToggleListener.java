package foru.love.stickers;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxToggleListener
    implements android.view.View.OnClickListener
{

    CheckBoxToggleListener(CheckStateHolder holder)
    {
        this.holder = holder;
    }

    /**
     * The checkbox's view id indexes thumbnailsSelection, so ids must lie within that array. Each click
     * inverts both the flag and the checkbox.
     */
    public final void onClick(View view)
    {
        CheckBox checkbox = (CheckBox)view;
        int i = checkbox.getId();
        if (holder.activity.thumbnailsSelection[i])
        {
            checkbox.setChecked(false);
            holder.activity.thumbnailsSelection[i] = false;
            return;
        } else
        {
            checkbox.setChecked(true);
            holder.activity.thumbnailsSelection[i] = true;
            return;
        }
    }

    final CheckStateHolder holder;
}
