/*
 * Receives the JPEG bytes of a capture, combines them with the activity's current frameDrawable
 * and saves the result. The photo is decoded and copied into a mutable bitmap of the same size.
 * When external storage is mounted, the frame is drawn over it, the image is written as a JPEG
 * into the foruframes folder and offered through a SEND chooser. Otherwise an unframed picture
 * goes to the app's private files. In both cases the preview restarts and both bitmaps are
 * recycled.
 */
package foru.love.stickers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class PictureSaver
    implements Camera.PictureCallback
{

    PictureSaver(CameraActivity activity)
    {
        this.activity = activity;
    }

    public final void onPictureTaken(byte data[], Camera camera)
    {
        // Dismisses the dialog that SaveImageTask.onPreExecute showed; SaveImageTask.onPostExecute
        // dismisses it as well.
        activity.progressDialog.dismiss();
        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The decoded size is kept in CameraActivity's static fields and sizes both the output
        // bitmap and the frame overlay.
        CameraActivity.pictureWidth = source.getWidth();
        CameraActivity.pictureHeight = source.getHeight();
        // A fresh ARGB_8888 copy is needed because a Canvas draws only into a mutable bitmap, and
        // BitmapFactory returns an immutable one by default.
        Bitmap bitmap = Bitmap.createBitmap(CameraActivity.pictureWidth, CameraActivity.pictureHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, 0.0F, 0.0F, null);
        // Stretches the frame over the whole picture, e.g. a 1600x1200 photo gives bounds
        // (0,0)-(1600,1200).
        activity.frameDrawable.setBounds(0, 0, CameraActivity.pictureWidth, CameraActivity.pictureHeight);
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            // The frame is drawn only on this branch, so the internal-storage copy has no frame.
            activity.frameDrawable.draw(canvas);
            File dir = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/foruframes/").toString());
            dir.mkdirs();
            // The file name is the current time in milliseconds plus ".jpg".
            String fileName = (new StringBuilder()).append(Long.toString(System.currentTimeMillis())).append(".jpg").toString();
            Log.d("image", fileName);
            File file = new File(dir, fileName);
            try
            {
                FileOutputStream stream = new FileOutputStream(file);
                // compress writes the JPEG into the stream, and the stream is flushed and closed
                // only after the share chooser has been started.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                Log.d("nrrrrrrrrrrrrrrrrrrrrrrrrrrro", "nnnnnnnnnnnnno");
                try
                {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpg");
                    intent.putExtra("android.intent.extra.EMAIL", "https://play.google.com/store/search?q=sampleapps.diwaliphotoframe");
                    intent.putExtra("android.intent.extra.SUBJECT", "Valentains Day Camera & More apps by Sample Apps");
                    intent.putExtra("android.intent.extra.TEXT", "Happy Valentains Day");
                    Uri uri = Uri.fromFile(new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/foruframes/").toString(), fileName));
                    Log.d("imageopen", fileName);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(intent, "Send Email"));
                }
                catch (Exception exception) { }
                stream.flush();
                stream.close();
            }
            catch (FileNotFoundException exception1)
            {
                Log.d("In Saving File", String.valueOf(exception1));
            }
            catch (IOException exception2)
            {
                Log.d("In Saving File", String.valueOf(exception2));
            }
        } else
        {
            Log.d("no", "nnnnnnnnnnnnno");
            // Without mounted external storage, the picture always goes to the fixed path
            // folder/subfolder/image.jpg under the files directory, replacing it on each capture.
            // It is written as PNG, so the quality value has no effect, and no chooser is shown.
            String root = activity.getFilesDir().toString();
            new File((new StringBuilder()).append(root).append("/folder/subfolder").toString()).mkdirs();
            File file2 = new File((new StringBuilder()).append(root).append("/folder/subfolder/image.jpg").toString());
            try
            {
                FileOutputStream stream = new FileOutputStream(file2);
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                stream.flush();
                stream.close();
            }
            catch (FileNotFoundException exception3)
            {
                Log.d("In Saving File", String.valueOf(exception3));
            }
            catch (IOException exception4)
            {
                Log.d("In Saving File", String.valueOf(exception4));
            }
        }
        // The preview stops after takePicture, so it is restarted here so that another shot can be
        // taken; both bitmaps are then recycled to free their memory.
        camera.startPreview();
        bitmap.recycle();
        source.recycle();
    }

    final CameraActivity activity;
}
