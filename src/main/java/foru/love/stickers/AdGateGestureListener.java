package foru.love.stickers;

import android.content.Intent;
import android.view.View;

final class AdGateGestureListener implements View.OnClickListener {
    final MainActivity activity;

    AdGateGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // GestureImageActivity opens when no interstitial is loaded or adDisabled is set; otherwise
        // the ad shows, and pendingAdTarget is left unchanged.
        if(this.activity.interstitialAd.isLoaded() && this.activity.adDisabled == 0) {
            this.activity.interstitialAd.show();
        }
        else {
            this.activity.startActivity(new Intent(this.activity, GestureImageActivity.class));
        }
    }
}
