/*
 * Turns accelerometer readings into shake events for its ShakeDetector. A reading above the
 * squared threshold stamps shakeStartTime; a weaker reading more than shakeWindowMs after that
 * stamp clears it and calls onShake once.
 */
package foru.love.stickers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

final class ShakeSensorListener implements SensorEventListener {
	
	final ShakeDetector detector;
	
	ShakeSensorListener(ShakeDetector detector) {
		this.detector = detector;
	}
	
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Squared magnitude avoids a square root; at rest it is about 9.81² ≈ 96, under the
			// 1.25 G threshold of about 150.
			double magnitudeSquared = (double) (event.values[0] * event.values[0]) + event.values[1] * event.values[1] + event.values[2] * event.values[2];
			if (this.detector.thresholdSquared < magnitudeSquared) {
				long now = SystemClock.uptimeMillis();
				if (this.detector.shakeStartTime == 0) {
					this.detector.shakeStartTime = now;
				}
				else {
					this.detector.shakeStartTime = now;
				}
				if (this.detector.listener != null) {
				}
			}	
			else {
				long nowQuiet = SystemClock.uptimeMillis();
				if (this.detector.shakeStartTime > 0) {
					// Example: last strong reading at 1000 ms, quiet reading at 1600 ms, 600 >
					// 500, so onShake fires and the stamp resets to 0, so it fires only once.
					if (nowQuiet - this.detector.shakeStartTime > this.detector.shakeWindowMs) {
						this.detector.shakeStartTime = 0;
						if (this.detector.listener != null) {
							this.detector.listener.onShake();
						}													
					}	
				}
			}

		}
		
	}
}
