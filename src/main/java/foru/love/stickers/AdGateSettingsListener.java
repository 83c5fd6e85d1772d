package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class AdGateSettingsListener implements View.OnClickListener {

    final MainActivity activity;

    AdGateSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Without a loaded interstitial, or with adDisabled set, the settings screen opens at once;
        // otherwise the ad shows and target 1 is recorded, which MainAdListener maps to
        // LwpMainActivitySettings.
        if(activity.interstitialAd.isLoaded() && activity.adDisabled == 0) {
            activity.interstitialAd.show();
            activity.pendingAdTarget = 1;

        } else {
            intent = new Intent(activity, LwpMainActivitySettings.class);
            activity.startActivity(intent);
        }
    }
}
