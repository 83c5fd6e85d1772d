/*
 * Opens a chooser to send the last saved picture as a JPEG attachment, rebuilding its path from
 * external storage, activity.appName and activity.fileName.
 */
package foru.love.stickers;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ShareImageListener implements View.OnClickListener {
    final GestureImageActivity activity;
    
    ShareImageListener(GestureImageActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Shares activity.fileName from the same folder SaveImageListener writes to, so an image must
     * be saved first. If sharing fails, a message says so.
     */
    public final void onClick(View view) {
        try {
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("image/jpg");
			// A store search string built from the package name goes in EXTRA_EMAIL, alongside a
			// fixed subject and text.
			intent.putExtra(Intent.EXTRA_EMAIL,"https://play.google.com/store/search?q=" + activity.getPackageName());			
			intent.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Sample Studio");
			intent.putExtra(Intent.EXTRA_TEXT, "Thanks");			
			// If activity.fileName is still null, building the File throws, and the catch shows
			// the failure toast.
			Uri uri = Uri.fromFile(new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/").append(activity.appName).append("/").toString(), activity.fileName));
			Log.d("imageopen", (new StringBuilder()).append("").append(activity.fileName).toString());		
			intent.putExtra(Intent.EXTRA_STREAM, uri);	
			// The chooser lets the user pick which app receives the intent.
			activity.startActivity(Intent.createChooser(intent, "Send Email"));
		} catch (Exception e) {
			Toast.makeText(activity, "Could not share the picture", Toast.LENGTH_SHORT).show();
		}
        
    }
}
