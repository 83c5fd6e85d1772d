/*
 * Builds small thumbnails of the JPEG files in the app's external-storage folder and shows them in
 * a grid with check boxes. onCreate collects the file paths, sizes thumbnails and
 * thumbnailsSelection to the same count, decodes each file at reduced size, and only then gives
 * CheckStateHolder this activity as the grid's adapter. Index i means the same picture in paths,
 * thumbnails and thumbnailsSelection.
 */
package foru.love.stickers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of the saved pictures (external storage/<app name>/) as thumbnails with check boxes. A
 * check box or a touch on a thumbnail toggles that picture in thumbnailsSelection.
 */
public class AndroidCustomGalleryActivity extends Activity {
    int count;
    Bitmap[] thumbnails;
    boolean[] thumbnailsSelection;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customgallery);

        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
        ArrayList<String> paths = new ArrayList<String>();
        for (File file : GaleryList.jpegFiles(folder)) {
            paths.add(file.getAbsolutePath());
        }
        count = paths.size();
        thumbnails = new Bitmap[count];
        // A new boolean array is all false, so nothing starts selected.
        thumbnailsSelection = new boolean[count];
        for (int i = 0; i < count; i++) {
            // Decoded at about 96 px on the longer side.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the width and height and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(i), options);
            // Integer division: a 1920x1080 photo asks for a sample size of 1920/96 = 20. A
            // picture under 96 px on both sides gives 0, which BitmapFactory treats like 1 (full
            // size).
            options.inSampleSize = Math.max(options.outWidth, options.outHeight) / 96;
            options.inJustDecodeBounds = false;
            thumbnails[i] = BitmapFactory.decodeFile(paths.get(i), options);
        }

        gridView = (GridView) findViewById(R.id.thumbnailGrid);
        gridView.setAdapter(new CheckStateHolder(this));
    }
}
