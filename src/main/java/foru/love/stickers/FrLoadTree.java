/*
 * Lists the folder through GaleryList.jpegFiles, which skips non-JPEGs and sorts by name. It then
 * hands GridImageAdapter parallel arrays of absolute paths and file names, so index i of both
 * arrays describes the same file.
 */
package foru.love.stickers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of the framed photos the frame camera saved (PictureSaver writes them to external
 * storage/foruframes/), each with its file name.
 */
public class FrLoadTree extends Activity {
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frloadtree);

        // A missing or unreadable folder gives an empty grid rather than an error.
        File folder = new File(Environment.getExternalStorageDirectory() + "/foruframes/");
        ArrayList<String> paths = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        for (File file : GaleryList.jpegFiles(folder)) {
            paths.add(file.getAbsolutePath());
            names.add(file.getName());
        }
        gridView = (GridView) findViewById(R.id.frameGrid);
        gridView.setAdapter(new GridImageAdapter(this, paths.toArray(new String[0]), names.toArray(new String[0])));
    }
}
