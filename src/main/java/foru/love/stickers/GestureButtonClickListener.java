/*
 * On the settings screen, either shows the loaded interstitial ad or opens GestureImageActivity
 * directly, reading the settings' ad object and adDisabled flag afresh on every click.
 */
package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class GestureButtonClickListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;

    GestureButtonClickListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // GestureImageActivity opens when no interstitial is loaded or adDisabled is set; otherwise
        // the ad shows.
        if(this.settings.interstitialAd.isLoaded() && this.settings.adDisabled == 0) {
            // In this branch the handler starts no activity itself.
            this.settings.interstitialAd.show();
        }
        else {
            this.settings.startActivity(new Intent(this.settings, GestureImageActivity.class));
        }
    }
}
