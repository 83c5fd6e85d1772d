/*
 * Opens a colour picker for the text. It sets the activity's colorMode first, seeds the picker
 * with the static selectedColor, and passes picks to the activity's shared colorListener.
 */
package foru.love.stickers;

import android.view.View;

/**
 * "Set a Font Color" in the text dialog: colorMode 0 makes onColorSelected colour the text. The
 * picker starts from the current colour and is anchored at the preview's top-left corner.
 */
final class FontColorListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  FontColorListener(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.colorMode = 0;
    int[] location = new int[2];
    ColorPickerDialog dialog = new ColorPickerDialog(this.activity, TBDGestureImageActivity.selectedColor);
    dialog.setAlphaSliderVisible(true);
    dialog.setHexValueEnabled(true);
    // getLocationInWindow fills location with the container's x and y in window coordinates, which
    // show takes as the anchor point.
    this.activity.textContainer.getLocationInWindow(location);
    dialog.show(this.activity.textContainer, location[0], location[1]);
    dialog.setOnColorChangedListener(this.activity.colorListener);
  }
}
