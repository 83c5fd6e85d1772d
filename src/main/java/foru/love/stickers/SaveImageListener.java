/*
 * Saves what the activity's frame layout currently draws as a JPEG in a folder named after
 * activity.appName on external storage, then adds it to the media store and shows the path in a
 * toast. The chosen name stays in activity.fileName, which the share listener reads to find the
 * same file.
 */
package foru.love.stickers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

final class SaveImageListener implements View.OnClickListener {
    final GestureImageActivity activity;
    
    SaveImageListener(GestureImageActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View view) {
        activity.frameLayout = (FrameLayout)activity.findViewById(R.id.iv_gesture1);
        activity.imageView = (ImageView)activity.findViewById(R.id.imageView1);
        // The drawing cache must be on for getDrawingCache to return a snapshot. If it returns
        // null, compress throws and the catch shows the failure toast.
        activity.frameLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = activity.frameLayout.getDrawingCache();
        new BitmapDrawable(bitmap);
        try {
            String string = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/").append(activity.appName).append("/").toString();
            File file = new File(string);
            file.mkdirs();
            activity.fileName = "no";
            // Names the file after the current time in milliseconds, so 123456 becomes 123456.jpg,
            // and saves made in different milliseconds get distinct files.
            activity.fileName = (new StringBuilder()).append(Long.toString(System.currentTimeMillis())).append(".jpg").toString();
            Log.d("image", (new StringBuilder()).append("").append(activity.fileName).toString());
            File file1 = new File(file, activity.fileName);
            try (FileOutputStream fileoutputstream = new FileOutputStream(file1)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                fileoutputstream.flush();
            }
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file1.getAbsolutePath(), file1.getName(), file1.getName());
            Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append("File is Saved in  ").append(file1).toString(), 1000).show();
            Log.d("post wall", (new StringBuilder()).append("").append(bitmap).toString());
            // The cache is turned off only on this success path, and after an exception it stays
            // enabled.
            activity.frameLayout.setDrawingCacheEnabled(false);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
