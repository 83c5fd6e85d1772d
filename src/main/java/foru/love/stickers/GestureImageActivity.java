/*
 * Lets the user pick a gallery photo, place it in a gesture view under a choice of frames, and
 * save the composed picture as a live-wallpaper image. onCreate only sets the layout, finds the
 * share button and starts the gallery pick. The frame, save and share buttons get their listeners
 * in onActivityResult, so the screen is live only after the pick returns. setwall renders the
 * frame layout to a JPEG under an app-named folder on external storage. It stores that file's path
 * under "ownkiss" in the "cube2settings" preferences, then opens the live wallpaper preview for
 * HuntFallWallpaper.
 */
package foru.love.stickers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GestureImageView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class GestureImageActivity extends Activity {
    private static final String[] PERMISSIONS = new String[]{"publish_stream"};
    /**
     * pickRequestCode tags the gallery request started in onCreate; onActivityResult loads an
     * image only for a result carrying this code.
     */
    private static int pickRequestCode = 1, otherRequestCode = 2;
    private int counter = 1;

    Button facebookButton;
    private SparseArray image;

    Bitmap bitmap = null;
    private Bitmap pickedBitmap = null;

    /**
     * appName and packageName are replaced in onCreate by the app label and package name: appName
     * names the save folder and packageName builds the store links in rate.
     */
    String appName = "appshunt";
    String packageName = "appshunt";
    ImageView imageView;
    FrameLayout frameLayout;

    private float zoom = 1f;
    private float pan = 0;
    private GestureImageView gestureImageView;
    /**
     * setwall sets this and reads it again when building the stored path, so both refer to the
     * same file.
     */
    String fileName;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data skips the image load, but the
        // button wiring below still runs.
        if ((requestCode == pickRequestCode) && (resultCode == RESULT_OK) && (data != null)) {
            Uri uri = data.getData();
            String[] projection = {MediaStore.Images.Media.DATA};

            // The DATA column holds a filesystem path, which decodeFile needs; only the first row
            // of the cursor is read.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();

            gestureImageView = (GestureImageView) findViewById(R.id.iv_gesture);
            // Decodes the file halved by powers of two until it fits the screen's longer side;
            // the view scales it to fit anyway.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            options.inSampleSize = 1;
            // Example: a 4000x3000 photo on a 1080x1920 screen gives maxSide 1920; a sample size
            // of 1 and then 2 leave the width above 1920, so 4 is used and the photo decodes at
            // about 1000x750.
            while (options.outWidth / options.inSampleSize > maxSide || options.outHeight / options.inSampleSize > maxSide)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // This local bitmap shadows the field of the same name, which stays unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            gestureImageView.setImageBitmap(bitmap);
        }

        // These lookups and setOnClickListener calls run again on every result, and each call
        // replaces the earlier listener; every listener is handed this activity.
        frameLayout = (FrameLayout)findViewById(R.id.iv_gesture1);
        imageView = (ImageView)findViewById(R.id.imageView1);
        ImageButton frame1= (ImageButton)findViewById(R.id.fm1);
        ImageButton frame2= (ImageButton)findViewById(R.id.fm2);
        ImageButton frame3= (ImageButton)findViewById(R.id.fm3);
        ImageButton frame4= (ImageButton)findViewById(R.id.fm4);
        ImageButton frame5= (ImageButton)findViewById(R.id.fm5);
        ImageButton frame6= (ImageButton)findViewById(R.id.fm6);
        ImageButton frame7= (ImageButton)findViewById(R.id.fm7);
        ImageButton frame8= (ImageButton)findViewById(R.id.fm8);
        ImageButton frame9= (ImageButton)findViewById(R.id.fm9);
        ImageButton frame10= (ImageButton)findViewById(R.id.fm10);
        ImageButton frame11= (ImageButton)findViewById(R.id.fm11);
        ImageButton frame12= (ImageButton)findViewById(R.id.fm12);
        frame1.setOnClickListener(new Frame1ClickListener(this));
        frame2.setOnClickListener(new SetBackground3Listener(this));
        frame3.setOnClickListener(new SetBackground4Listener(this));
        frame4.setOnClickListener(new SetBackground5Listener(this));
        frame5.setOnClickListener(new SetBackground6Listener(this));
        frame6.setOnClickListener(new SetBackground7Listener(this));
        frame7.setOnClickListener(new SetBackground8Listener(this));
        frame8.setOnClickListener(new SetBackground1Listener(this));
        frame9.setOnClickListener(new SetBackground9Listener(this));
        frame10.setOnClickListener(new Frame10ClickListener(this));
        frame11.setOnClickListener(new Frame11ClickListener(this));
        frame12.setOnClickListener(new Frame12ClickListener(this));
        Button save_button=(Button)findViewById(R.id.button1);
        save_button.setOnClickListener(new SaveImageListener(this));
        // facebookButton was found in onCreate, which has always run before a result can arrive.
        facebookButton.setOnClickListener(new ShareImageListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);

        facebookButton  = (Button) findViewById(R.id.facebook);
        image = new SparseArray();
        appName = getString(R.string.app_name);
        packageName=getPackageName();
        Intent imageIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(imageIntent, pickRequestCode);
    }
    /**
     * Tries the market: scheme first; if starting it throws, for example because no store app
     * handles it, the https store page is opened instead.
     */
    public void rate(View view){
        String strPackageName=packageName;
        try{
            String url = "market://details?id="+strPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        catch (Exception ex) {
            String url = "https://play.google.com/store/apps/details?id="+strPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }
    /**
     * Captures whatever the frame layout currently shows, which is the photo together with the
     * chosen frame, rather than the picked bitmap alone.
     */
    public void setwall(View view){
        frameLayout = (FrameLayout)findViewById(R.id.iv_gesture1);
        imageView = (ImageView)findViewById(R.id.imageView1);
        // getDrawingCache returns the rendered bitmap only while the cache is enabled; it is
        // disabled again once the save succeeds.
        frameLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = frameLayout.getDrawingCache();
        new BitmapDrawable(bitmap);
        try {

            // Save a file: path, name, type, quality
            File folder = new File(Environment.getExternalStorageDirectory()+"/" + appName +"/");
            folder.mkdirs();
            fileName = "no";
            // The name is the current time in milliseconds plus ".jpg", so a time of 1234 gives
            // "1234.jpg" and saves made at different milliseconds do not overwrite each other.
            fileName = Long.toString(System.currentTimeMillis()) + ".jpg";
            Log.d("image", "" + fileName);
            File mypath = new File(folder, fileName);
            // try-with-resources closes the stream even when compress throws; 100 is the highest
            // JPEG quality.
            try (FileOutputStream out = new FileOutputStream(mypath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // Register the saved file in the media store so it shows up in the gallery.
            MediaStore.Images.Media.insertImage(getContentResolver(), mypath.getAbsolutePath(), mypath.getName(), mypath.getName());
            Toast.makeText(getApplicationContext(), "File is Saved in  " + mypath , 1000).show();
            Log.d("post wall", String.valueOf(bitmap));

            frameLayout.setDrawingCacheEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved, so no path is stored and no preview opened.
            Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }

        // LwpMainActivitySettings uses the same "cube2settings" file and reads "ownkiss" as its
        // shake mode. Storing a path there makes it show its "Enable Shake: On" label.
        SharedPreferences prefs =
                GestureImageActivity.this.getSharedPreferences("cube2settings", MODE_PRIVATE);


        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is", false);
        // Built from the same pieces as folder and fileName, so this is the path of the file just
        // written.
        editor.putString("ownkiss", Environment.getExternalStorageDirectory() + "/" +appName+"/"+ fileName);
        // commit writes synchronously, so the value is stored before the wallpaper preview is
        // started.
        editor.commit();
        Intent intent = null;
        try{
            // On API 16 and later, the preview is opened for HuntFallWallpaper directly, and the
            // same intent is reused for the generic chooser if no activity handles the preview.
            // Earlier versions go straight to the chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent = new Intent();
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

                // ComponentName takes a package and then a class name; the package is taken from
                // the package of Backs.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class.getPackage().getName(),HuntFallWallpaper.class.getCanonicalName()));

                try{
                startActivityForResult(intent, 0);
                }catch(ActivityNotFoundException e) {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivity(intent);
                }


            } else {
                try{
                    intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(), "Set Christmas Live Wall", Toast.LENGTH_SHORT).show();
                }catch(ActivityNotFoundException e) {

                }
            }}
        catch(Exception e){
        }}

}
