/*
 * Background loop that counts toward the camera activity's timerLimit while timerRunning stays
 * true, ending early when timerRunning is cleared or the thread is interrupted.
 */
package foru.love.stickers;

final class CameraWaitThread extends Thread {
	
	final MyCuteTeddyCamera activity;
	
	CameraWaitThread(MyCuteTeddyCamera activity) {
		this.activity = activity;
	}

	public final void run() {
		int elapsed = 0;
        try {
                while(this.activity.timerRunning && (elapsed < this.activity.timerLimit)) {
                        sleep(2);
                        if (this.activity.timerRunning) {
                                // Each pass sleeps 2 ms but adds 10, so a limit of 1000 ends after
                                // about 100 passes.
                                elapsed=elapsed+10;
                        }
                }
        } 
        catch (InterruptedException e) {
        }
	}
}
