/*
 * Handles OK in the text dialog by snapshotting textContainer through its drawing cache and
 * handing the copy to editImageView as a new layer. The order of steps matters because the cache
 * is only used while it is enabled.
 */
package foru.love.stickers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.ktmt.vlcamera.layer.BitmapLayer;

/**
 * OK in the text dialog: renders the styled text container into a bitmap, adds it to the editor
 * as a new layer and closes the dialog.
 */
final class OkButtonListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;
  final EditText editText;
  final Dialog dialog;

  OkButtonListener(TBDGestureImageActivity activity, EditText editText, Dialog dialog)
  {
    this.activity = activity;
    this.editText = editText;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.textContainer.setDrawingCacheEnabled(true);
    // The pixels are copied while the cache is on; once it is off the cache bitmap may be dropped.
    Bitmap textBitmap = TBDGestureImageActivity.copyBitmap(this.activity.textContainer.getDrawingCache());
    this.activity.textContainer.setDrawingCacheEnabled(false);
    // The editor is enabled before the layer is added, and invalidate makes the new layer appear
    // at once.
    this.activity.editImageView.setEnabled(true);
    this.activity.editImageView.addLayer(new BitmapLayer(textBitmap));
    this.activity.editImageView.invalidate();
    this.dialog.dismiss();
  }
}
