/*
 * Shared click handler for the camera screen: the capture view starts taking a picture on the
 * surface, the timer view starts the timer, and other ids are ignored.
 */
package foru.love.stickers;

import android.view.View;

final class TeddyCameraClickListener implements View.OnClickListener {

		final MyCuteTeddyCamera activity;
		
		TeddyCameraClickListener(MyCuteTeddyCamera activity) {
			this.activity = activity;
		}
		
		@Override
		public final void onClick(View v) {
			switch(v.getId()) {
			case R.id.capture:
				activity.surface.startTakePicture();
				break;
			case R.id.timer:
				activity.startTimer();
				break;
			}
		}
		
	}
