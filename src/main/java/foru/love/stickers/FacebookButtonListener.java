/*
 * Forwards each click, with the clicked view, to the editor activity's shares method and keeps no
 * state of its own.
 */
package foru.love.stickers;

import android.view.View;

/**
 * The facebook button of the effects editor: shares the composed picture.
 */
final class FacebookButtonListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  FacebookButtonListener(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.shares(view);
  }
}
