/*
 * Self-timer camera: the chosen camera is opened in onCreate and held until onDestroy, with its
 * preview shown through CameraSurface. The timer runs a CameraWaitThread that timerCheck polls
 * from the main thread before asking the surface for a picture. The surface returns the JPEG bytes
 * to onPictureData, which saves them and restarts the preview.
 */
package foru.love.stickers;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Teddy camera: opens the camera chosen by the "cam" preference ("1" the first, "2" the second) on
 * a CameraSurface, takes pictures at once or after the self-timer, and saves them as JPEG files
 * under external storage/<app name>/.
 */
public class MyCuteTeddyCamera extends Activity implements PictureDataListener {

	boolean timerRunning;
	// CameraWaitThread counts 10 per 2 ms sleep.
	int timerLimit = 5000;
	Camera camera;
	CameraSurface surface;
	CameraWaitThread waitThread;
	final Handler handler = new Handler();

	/**
	 * Takes the picture once the wait thread has ended, unless the timer was stopped meanwhile.
	 */
	final Runnable timerCheck = new Runnable() {
		public void run() {
			if (waitThread.isAlive()) {
				// Re-checked every 100 ms; if onPause has cleared timerRunning, the check stops
				// without taking a picture.
				handler.postDelayed(this, 100);
			} else if (timerRunning) {
				timerRunning = false;
				surface.startTakePicture();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teddy_camera);
		String cam = getSharedPreferences("cam", MODE_PRIVATE).getString("cam", "1");
		// "2" opens camera id 1; "1", the default, or any other value opens id 0.
		camera = Camera.open(cam.equals("2") ? 1 : 0);
		surface = new CameraSurface(this, camera);
		surface.pictureListener = this;
		((FrameLayout) findViewById(R.id.preview)).addView(surface);
		TeddyCameraClickListener listener = new TeddyCameraClickListener(this);
		findViewById(R.id.capture).setOnClickListener(listener);
		findViewById(R.id.timer).setOnClickListener(listener);
	}

	void startTimer() {
		if (timerRunning) {
			// A second tap while the timer runs starts no second thread.
			return;
		}
		timerRunning = true;
		waitThread = new CameraWaitThread(this);
		waitThread.start();
		handler.postDelayed(timerCheck, 100);
	}

	public void onPictureData(byte[] data) {
		File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
		dir.mkdirs();
		// Named by the current time in milliseconds, so each shot gets its own file.
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			Toast.makeText(this, file.getPath(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			// On a write failure the error is only logged, and the preview is still restarted
			// below.
			e.printStackTrace();
		}
		// The preview stops when a picture is taken.
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		timerRunning = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		camera.release();
		super.onDestroy();
	}
}
