/*
 * Holds its editor activity; a click stores the font's short name and a newly loaded Typeface in
 * static fields, then restyles the activity's preview.
 */
package foru.love.stickers;

import android.graphics.Typeface;
import android.view.View;

/**
 * Font label 8 of the text dialog: remembers txt8.ttf in the static selectedText and
 * textTypeface, which outlive the dialog, and applies it to the preview.
 */
final class FontChoiceListener8 implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  FontChoiceListener8(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    TBDGestureImageActivity.selectedText = "txt8";
    // createFromAsset builds a new Typeface on every click, and the previous one is simply
    // replaced.
    TBDGestureImageActivity.textTypeface = Typeface.createFromAsset(this.activity.getAssets(), "txt8.ttf");
    this.activity.previewTextView.setTypeface(TBDGestureImageActivity.textTypeface);
  }
}
