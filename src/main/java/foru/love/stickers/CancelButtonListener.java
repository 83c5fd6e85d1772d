/*
 * Handles Cancel in the text dialog: it dismisses the dialog it was built with. The activity is
 * only stored and never used on click.
 */
package foru.love.stickers;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the text dialog: closes it without adding anything.
 */
final class CancelButtonListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;
  final Dialog dialog;

  CancelButtonListener(TBDGestureImageActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
