/*
 * Handles clicks for Backs: only a view with id imageview1 acts, writing is=false and cam="1" into
 * the private "cam" preferences file, and any other id does nothing.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class CameraPrefClickListener
    implements View.OnClickListener
{

    CameraPrefClickListener(Backs backs)
    {
        this.backs = backs;
    }

    public final void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.imageview1: 
            SharedPreferences.Editor editor = backs.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
            editor.putBoolean("is", false);
            editor.putString("cam", "1");
            editor.commit();
            break;
        }
    }

    final Backs backs;
}
