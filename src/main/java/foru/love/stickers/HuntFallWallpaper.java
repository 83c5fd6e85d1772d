/*
 * Runs the live wallpaper service. It counts device shakes and picks a random fall type on each
 * one. The shake detector is created with the service as its listener and stopped in onDestroy.
 * Each engine receives the service itself, so it can reach the shared fallType, shakeCount and
 * other fields.
 */
package foru.love.stickers;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import java.util.Random;

public class HuntFallWallpaper  extends WallpaperService implements ShakeListener{
     int width;
     int height;
     Bitmap bitmap;
     Random random = new Random();
     int fallType = 0;
     String mode = "shake";
     int shakeCount = 0;
     ShakeDetector shakeDetector;

     @Override
    public void onCreate() {
        super.onCreate();
        shakeDetector = new ShakeDetector(this, this);
    }
     @Override
     public final void onShake() {
         // nextInt(6) yields 0 through 5.
         fallType = random.nextInt(6);
         shakeCount++;
     }
    @Override
    public Engine onCreateEngine() {
        return new StickerWallpaperEngine(this);
    }
    @Override
    public void onDestroy() {
        // Stops the detector created in onCreate before the service itself is torn down.
        shakeDetector.stop();
        super.onDestroy();
    }
}
