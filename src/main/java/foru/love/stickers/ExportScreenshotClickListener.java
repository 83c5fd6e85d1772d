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

/**
 * Back finishes the screen. exit_btn captures the root view with its buttons hidden and shares the
 * image.
 */
final class ExportScreenshotClickListener
    implements View.OnClickListener
{

    ExportScreenshotClickListener(Change change1)
    {
        change = change1;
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
            backButton.setVisibility(4);
            Button button = (Button)change.findViewById(R.id.exit_btn);
            button.setVisibility(4);
            Button button1 = (Button)change.findViewById(R.id.exit_wall);
            button1.setVisibility(4);
            change.controlsView.setVisibility(4);
            View rootView = change.contentView.getRootView();
            rootView.setDrawingCacheEnabled(true);
            // A size of 0 with mode 0 is an UNSPECIFIED measure spec, so the root measures at its
            // natural size.
            rootView.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0));
            rootView.buildDrawingCache(true);
            Bitmap drawingCache = rootView.getDrawingCache();
            new BitmapDrawable(drawingCache);
            String s;
            boolean saved = false;
            // Falls back to the app's private files dir when external storage isn't mounted. The
            // folderName subfolder is not created here, so a missing folder leads to the
            // FileNotFoundException branch.
            if ("mounted".equals(Environment.getExternalStorageState()))
            {
                s = Environment.getExternalStorageDirectory().toString();
            } else
            {
                s = change.getFilesDir().getAbsolutePath();
            }
            // The file name comes from System.nanoTime(), for example
            // ".../<folderName>/83920147750.jpg".
            s = (new StringBuilder()).append(s).append("/").append(change.folderName).append("/").append(System.nanoTime()).append(".jpg").toString();
            try
            {
                Environment.getExternalStorageDirectory();
                FileOutputStream stream = new FileOutputStream(s);
                // A JPEG, as the .jpg name and the image/jpeg type say.
                drawingCache.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                stream.close();
                saved = true;
            }
            catch (FileNotFoundException e)
            {
                Toast.makeText(change, "not found", 0).show();
                e.printStackTrace();
            }
            catch (IOException e)
            {
                Toast.makeText(change, "io exception", 0).show();
            }
            // The path toast runs even if writing the file failed; the chooser only after a save.
            Toast.makeText(change, s, 0).show();
            Intent intent = new Intent("android.intent.action.SEND", Uri.parse("mms://"));
            intent.setType("image/jpeg");
            intent.putExtra("android.intent.extra.STREAM", Uri.parse((new StringBuilder()).append("file://").append(s).toString()));
            if (saved)
                change.startActivity(Intent.createChooser(intent, "MMS:"));
            // Restores the three buttons and controlsView after the chooser is launched.
            backButton.setVisibility(0);
            button.setVisibility(0);
            button1.setVisibility(0);
            change.controlsView.setVisibility(0);
            break;
        }
    }

    final Change change;
}
