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

  CancelButtonListener(TBDGestureImageActivity paramActivity, Dialog paramDialog)
  {
    this.activity = paramActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
