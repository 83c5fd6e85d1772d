/*
 * An Application subclass whose only job is setting up Fresco once in onCreate.
 */
package foru.love.stickers;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app: initialises Fresco once, before any SimpleDraweeView of the sticker screens inflates.
 */
public class StickersApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate and once per process, before any activity is created.
        Fresco.initialize(this);
    }
}
