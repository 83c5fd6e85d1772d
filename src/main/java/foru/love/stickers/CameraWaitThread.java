package foru.love.stickers;

final class CameraWaitThread extends Thread {
	
	final MyCuteTeddyCamera c;
	
	CameraWaitThread(MyCuteTeddyCamera camera) {
		this.c = camera;
	}

	/**
	 * Waits until timerRunning is cleared or elapsed reaches timerLimit. elapsed only grows while
	 * timerRunning holds, and an interrupt ends the wait quietly.
	 */
	public final void run() {
		int elapsed = 0;
        try {
                while(this.c.timerRunning && (elapsed < this.c.timerLimit)) {
                        sleep(2);
                        if (this.c.timerRunning) {
                                elapsed=elapsed+10;
                        }
                }
        } 
        catch (InterruptedException e) {
        }
	}
}
