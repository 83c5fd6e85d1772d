package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class AdGateBacksListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;

    AdGateBacksListener(LwpMainActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // Backs opens when no interstitial is loaded or adDisabled is nonzero; otherwise the ad
        // shows and pendingAdTarget becomes 1.
        if(this.settings.interstitialAd.isLoaded() && this.settings.adDisabled == 0) {
            this.settings.interstitialAd.show();

            this.settings.pendingAdTarget = 1;
        }
        else {
            this.settings.startActivity(new Intent(this.settings, Backs.class));
        }
    }
}
