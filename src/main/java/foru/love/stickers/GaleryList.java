/*
 * onCreate collects the folder's JPEGs through the static jpegFiles, keeps their absolute paths in
 * imagePaths and their number in the static imageCount, and gives GalleryAdapter the paths and
 * names as parallel arrays. onItemClick maps the tapped row's position straight back into
 * imagePaths, so the adapter's row order must match that array.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the pictures saved under external storage/<app name>/ (the editors' and the frame editor's
 * JPEGs), each with a thumbnail and its file name. A tap on a row opens Change with that picture.
 */
public class GaleryList extends Activity implements AdapterView.OnItemClickListener {
    /**
     * The number of listed pictures; GalleryAdapter reads its count from here.
     */
    static int imageCount;
    String[] imagePaths;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galerylist);

        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
        ArrayList<String> paths = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        for (File file : jpegFiles(folder)) {
            paths.add(file.getAbsolutePath());
            names.add(file.getName());
        }
        imagePaths = paths.toArray(new String[0]);
        // imageCount is assigned before setAdapter, so the adapter sees the new count from its
        // first query; being static, it always holds the most recently built list's count.
        imageCount = imagePaths.length;

        listView = (ListView) findViewById(R.id.galleryList);
        listView.setAdapter(new GalleryAdapter(this, imagePaths, names.toArray(new String[0])));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, Change.class);
        intent.putExtra(Change.EXTRA_PATH, imagePaths[position]);
        startActivity(intent);
    }

    /**
     * The JPEG files of folder in name order (the names are the save times, so the order of
     * saving); none when the folder is missing.
     */
    static ArrayList<File> jpegFiles(File folder) {
        ArrayList<File> jpegs = new ArrayList<File>();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the result empty.
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // The suffix test ignores case, so "A.JPG" matches, but files ending in ".jpeg"
                // are skipped.
                if (file.getName().toLowerCase().endsWith(".jpg")) {
                    jpegs.add(file);
                }
            }
        }
        return jpegs;
    }
}
