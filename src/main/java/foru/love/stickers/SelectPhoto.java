/*
 * Shows two buttons, one per camera; their listeners, built with this activity, save the "cam"
 * choice that MyCuteTeddyCamera reads in onCreate.
 */
package foru.love.stickers;

import android.app.Activity;
import android.os.Bundle;

/**
 * Chooses the camera of the teddy camera: each button stores its "cam" value and opens
 * MyCuteTeddyCamera.
 */
public class SelectPhoto extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_photo);
		findViewById(R.id.camera_one).setOnClickListener(new CameraOneClickListener(this));
		findViewById(R.id.camera_two).setOnClickListener(new CameraTwoClickListener(this));
	}
}
