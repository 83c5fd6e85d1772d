/*
 * Called by ShakeSensorListener once strong motion has been followed by a quiet period.
 */
package foru.love.stickers;

public interface ShakeListener {
    public void onShake();
}
