/*
 * Ad listener for Backs that passes load events on to AdListenerBase and, once an ad has loaded,
 * shows Backs' interstitial only while its adState is 0.
 */
package foru.love.stickers;

import android.content.Context;

final class BacksInterstitialAdListener extends AdListenerBase {

	final Backs backs;

	BacksInterstitialAdListener(Backs backs, Context context) {
		super(context);
		this.backs = backs;
	}

	public final void onAdFailedToLoad(int error) {
		super.onAdFailedToLoad(error);
	}

	public final void onAdLoaded() {
		super.onAdLoaded();
		if ((backs.interstitialAd.isLoaded()) && (backs.adState == 0)) {
			backs.interstitialAd.show();
			return;
		}
	}
}
