package foru.love.stickers;

import android.view.View;

/**
 * Keeps the camera activity so clicks can reach it. Clicks are dispatched by view ID.
 */
final class TeddyCameraClickListener implements View.OnClickListener {

		final MyCuteTeddyCamera c;
		
		TeddyCameraClickListener(MyCuteTeddyCamera camera) {
			this.c = camera;
		}
		
		@Override
		public final void onClick(View v) {
			switch(v.getId()) {
			case R.id.capture:
				c.surface.startTakePicture();
				break;
			case R.id.timer:
				c.startTimer();
				break;
			}
		}
		
	}
