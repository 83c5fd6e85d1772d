/*
 * Opens a ColorPickerDialog on the effects editor's current selection colour, with the alpha
 * slider and hex entry turned on. Only the activity is stored, so each click builds a fresh
 * dialog.
 */
package foru.love.stickers;

import android.view.View;

/**
 * button1 of the effects editor: opens the colour picker on the editor's selection colour, with
 * the alpha slider and hex entry enabled.
 */
final class ActionButtonListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  ActionButtonListener(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The colour is read at click time, so the picker starts from the selection colour in effect
    // now, not from the colour when the listener was made.
    ColorPickerDialog dialog = new ColorPickerDialog(this.activity, this.activity.getEditView().getSelectionColor());
    dialog.setAlphaSliderVisible(true);
    dialog.setHexValueEnabled(true);
    dialog.show();
  }
}
