/*
 * Gives the effects editor a ColorListener that only stores the activity and adds no behaviour of
 * its own.
 */
package foru.love.stickers;

import com.ktmt.vlcamera.image.loader.ColorListener;

/**
 * The effects editor's ColorListener. It overrides no callback; it only keeps the activity.
 */
final class ActivityColorListener implements ColorListener
{
  final TBDGestureImageActivity activity;

  ActivityColorListener(TBDGestureImageActivity activity)
  {
    this.activity = activity;
  }
}
