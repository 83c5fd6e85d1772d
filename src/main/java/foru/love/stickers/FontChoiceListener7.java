/*
 * Bound to one editor activity; on each click it records the short name and a freshly loaded
 * Typeface in static fields, then restyles the preview text.
 */
package foru.love.stickers;

import android.graphics.Typeface;
import android.view.View;

/**
 * Font label 7 of the text dialog: remembers txt7.ttf in the static selectedText and
 * textTypeface, which outlive the dialog, and applies it to the preview.
 */
final class FontChoiceListener7 implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  FontChoiceListener7(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    TBDGestureImageActivity.selectedText = "txt7";
    // The asset is read again on every click, so each click creates a new Typeface object.
    TBDGestureImageActivity.textTypeface = Typeface.createFromAsset(this.activity.getAssets(), "txt7.ttf");
    this.activity.previewTextView.setTypeface(TBDGestureImageActivity.textTypeface);
  }
}
