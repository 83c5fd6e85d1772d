/*
 * Shows the picture whose file path arrives in the "path" extra. A single
 * ExportScreenshotClickListener serves both the Back and exit_btn buttons, so it must tell them
 * apart by the clicked view. controlsView is hidden while the screen is captured, and folderName
 * gives the export folder. setwall, a click handler, stores the same path in preferences before it
 * opens the system live-wallpaper screen for HuntFallWallpaper.
 */
package foru.love.stickers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the picture it is opened with (extra "path"). Back closes the screen; exit_btn writes the
 * screen as an image under external storage/<folderName>/ and shares it
 * (ExportScreenshotClickListener); Wall makes the picture the live wallpaper's background.
 */
public class Change extends Activity {
    /**
     * Key of the intent extra that holds the picture's file path; both onCreate and setwall read
     * it.
     */
    static final String EXTRA_PATH = "path";

    View contentView;
    /**
     * Hidden while the screen is captured.
     */
    View controlsView;
    String folderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change);
        // The folder the pictures are saved in, so the export lands next to them.
        folderName = getString(R.string.app_name);
        contentView = findViewById(R.id.changePicture);
        controlsView = findViewById(R.id.changeControls);
        ((ImageView) contentView).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH)));

        // One listener is shared by both buttons, and it gets the whole activity so it can reach
        // contentView, controlsView and folderName.
        ExportScreenshotClickListener listener = new ExportScreenshotClickListener(this);
        findViewById(R.id.Back).setOnClickListener(listener);
        findViewById(R.id.exit_btn).setOnClickListener(listener);
    }

    /**
     * Stores the picture's path as "ownkiss" in "cube2settings", as GestureImageActivity.setwall
     * does, and opens the live-wallpaper screen for HuntFallWallpaper.
     */
    public void setwall(View view) {
        // commit() writes synchronously, so the path is in "cube2settings" before the wallpaper
        // screen starts.
        getSharedPreferences("cube2settings", MODE_PRIVATE).edit().putBoolean("is", false)
                .putString("ownkiss", getIntent().getStringExtra(EXTRA_PATH)).commit();
        try {
            // If no app handles the live-wallpaper intent, the exception is caught and nothing
            // else happens. The preference above is still stored.
            startActivityForResult(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, HuntFallWallpaper.class)), 0);
        } catch (ActivityNotFoundException e) {
        }
    }
}
