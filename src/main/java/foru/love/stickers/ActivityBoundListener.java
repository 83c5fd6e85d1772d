/*
 * Ties a ColorListener to one AppFrbgSimpleActivity; it declares no methods beyond its
 * constructor.
 */
package foru.love.stickers;

import com.ktmt.vlcamera.image.loader.ColorListener;

final class ActivityBoundListener implements ColorListener {

    final AppFrbgSimpleActivity activity;

    ActivityBoundListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }
}
