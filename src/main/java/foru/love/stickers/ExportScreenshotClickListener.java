/*
 * Handles the Change screen's buttons: Back finishes the activity, and exit_btn captures the whole
 * window as a JPEG and offers it for sharing. For the capture, the three buttons and controlsView
 * are hidden so they stay out of the image, and the root view's drawing cache is built. That cache
 * is written to a folder named by change.folderName under external storage, or under the app's
 * files directory when external storage is not mounted. The file is then shared through a SEND
 * chooser, after which the controls are shown again.
 */
package foru.love.stickers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ExportScreenshotClickListener
    implements View.OnClickListener
{

    ExportScreenshotClickListener(Change change)
    {
        this.change = change;
    }

    public final void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.Back: 
            change.finish();
            return;

        case R.id.exit_btn: 
            // Hide the controls, capture the screen and share it
            Button backButton = (Button)change.findViewById(R.id.Back);
            backButton.setVisibility(View.INVISIBLE);
            Button exitButton = (Button)change.findViewById(R.id.exit_btn);
            exitButton.setVisibility(View.INVISIBLE);
            Button wallButton = (Button)change.findViewById(R.id.exit_wall);
            wallButton.setVisibility(View.INVISIBLE);
            change.controlsView.setVisibility(View.INVISIBLE);
            View rootView = change.contentView.getRootView();
            // The drawing cache has to be enabled before buildDrawingCache for getDrawingCache to
            // hand back the bitmap.
            rootView.setDrawingCacheEnabled(true);
            rootView.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), android.view.View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rootView.buildDrawingCache(true);
            Bitmap drawingCache = rootView.getDrawingCache();
            new BitmapDrawable(drawingCache);
            String s;
            boolean saved = false;
            // The state "mounted" means external storage is available for writing; in any other
            // state the app's private files directory is used instead.
            if ("mounted".equals(Environment.getExternalStorageState()))
            {
                s = Environment.getExternalStorageDirectory().toString();
            } else
            {
                s = change.getFilesDir().getAbsolutePath();
            }
            // The name is the nanoTime value, e.g. <root>/<folderName>/123456789.jpg. The folder
            // is not created here, so if it is missing the stream fails with FileNotFoundException
            // and the "not found" toast shows.
            s = (new StringBuilder()).append(s).append("/").append(change.folderName).append("/").append(System.nanoTime()).append(".jpg").toString();
            try
            {
                Environment.getExternalStorageDirectory();
                FileOutputStream stream = new FileOutputStream(s);
                // A JPEG, as the .jpg name and the image/jpeg type say.
                drawingCache.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                stream.close();
                // saved becomes true only after the stream has been flushed and closed without an
                // exception.
                saved = true;
            }
            catch (FileNotFoundException e)
            {
                Toast.makeText(change, "not found", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            catch (IOException e)
            {
                Toast.makeText(change, "io exception", Toast.LENGTH_SHORT).show();
            }
            // The path toast runs even if writing the file failed; the chooser only after a save.
            Toast.makeText(change, s, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("android.intent.action.SEND", Uri.parse("mms://"));
            intent.setType("image/jpeg");
            intent.putExtra("android.intent.extra.STREAM", Uri.parse((new StringBuilder()).append("file://").append(s).toString()));
            if (saved)
                change.startActivity(Intent.createChooser(intent, "MMS:"));
            // Restores the three buttons and controlsView after the chooser is launched.
            backButton.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.VISIBLE);
            wallButton.setVisibility(View.VISIBLE);
            change.controlsView.setVisibility(View.VISIBLE);
            break;
        }
    }

    final Change change;
}
