/*
 * AsyncTask that shows a spinner ProgressDialog on the activity, asks the camera to take a picture
 * with the activity's shutter, raw and JPEG callbacks, and dismisses the dialog when done.
 */
package foru.love.stickers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public final class SaveImageTask extends AsyncTask {

    public SaveImageTask(CameraActivity camera1, Context context)
    {
        super();
        camera = camera1;
        this.context = context;
    }

    protected final Object doInBackground(Object params[])
    {
        super.onPreExecute();
        // takePicture returns at once and the image arrives later through the callbacks, so
        // onPostExecute can dismiss the dialog before the picture is saved.
        camera.camera.takePicture(camera.shutterCallback, camera.rawCallback, camera.jpegCallback);
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((Void)obj);
        camera.progressDialog.dismiss();
    }

    /**
     * Runs on the UI thread before doInBackground.
     */
    protected final void onPreExecute()
    {
        camera.progressDialog = new ProgressDialog(camera);
        camera.progressDialog.setMessage(" Loading Image.....");
        camera.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        camera.progressDialog.show();
        super.onPreExecute();
    }

    final CameraActivity camera;
    Context context;
}
