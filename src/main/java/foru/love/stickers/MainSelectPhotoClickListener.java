/*
 * Opens the SelectPhoto screen from MainActivity on every click, with no interstitial check in
 * between, unlike the ad-gated listeners.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class MainSelectPhotoClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    MainSelectPhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SelectPhoto.class);
        activity.startActivity(intent);
    }
}
