/*
 * Opens the colour picker for the text shadow. onClick first flags the activity's colorMode, then
 * shows a ColorPickerDialog at the text container's window position, and the activity's shared
 * colorListener receives the chosen colour.
 */
package foru.love.stickers;

import android.view.View;

/**
 * "Select Shadow Color" in the text dialog: a non-zero colorMode makes onColorSelected set the
 * text's shadow. The picker still starts from the current text colour.
 */
final class ShadowColorListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  ShadowColorListener(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // This must be set before the dialog shows, because the shared listener reads colorMode when a
    // colour is chosen.
    this.activity.colorMode = -1;
    int[] location = new int[2];
    ColorPickerDialog dialog = new ColorPickerDialog(this.activity, TBDGestureImageActivity.selectedColor);
    dialog.setAlphaSliderVisible(true);
    dialog.setHexValueEnabled(true);
    dialog.setOnColorChangedListener(this.activity.colorListener);
    // getLocationInWindow fills location with x then y, and these become the dialog's offset.
    this.activity.textContainer.getLocationInWindow(location);
    dialog.show(this.activity.textContainer, location[0], location[1]);
  }
}
