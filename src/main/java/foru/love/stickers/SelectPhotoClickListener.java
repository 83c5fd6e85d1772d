/*
 * Opens SelectPhoto from the LwpMainActivitySettings screen on each click, starting it straight
 * away without any interstitial check.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class SelectPhotoClickListener implements android.view.View.OnClickListener {

    final LwpMainActivitySettings settings;

    SelectPhotoClickListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Intent intent =  new Intent(settings, SelectPhoto.class);
        settings.startActivity(intent);
    }
}
