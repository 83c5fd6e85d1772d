package foru.love.stickers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector {

	private SensorManager sensorManager = null;
	
	double thresholdSquared = 1;  // squared acceleration needed to trigger a shake
	long shakeWindowMs = 0;  // quiet time after the last strong reading before the listener is notified
	ShakeListener listener = null;
	long shakeStartTime = 0;
	
	private SensorEventListener sensorListener = new ShakeSensorListener(this);
	
	public ShakeDetector(Context context, ShakeListener listener) {
        // 1.25 G squared is 1.5625. Times standard gravity twice gives about 150.3 (m/s²)²,
        // compared against a squared magnitude so no square root is needed.
        this.thresholdSquared = 1.5625;   // square of 1.25 G 
        this.thresholdSquared *= SensorManager.STANDARD_GRAVITY;
        this.thresholdSquared *= SensorManager.STANDARD_GRAVITY;
        this.shakeWindowMs = 500;
        this.listener = listener;        
        
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);        
        // Listening starts as soon as the detector is constructed, at UI delivery rate, until stop.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);        
    }

	void stop() {
		sensorManager.unregisterListener(sensorListener);
	}
}
