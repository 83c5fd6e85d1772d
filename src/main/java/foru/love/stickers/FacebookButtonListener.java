package foru.love.stickers;

import android.view.View;

/**
 * The facebook button of the effects editor: shares the composed picture.
 */
final class FacebookButtonListener implements View.OnClickListener
{
  final TBDGestureImageActivity activity;

  FacebookButtonListener(TBDGestureImageActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.shares(paramView);
  }
}
