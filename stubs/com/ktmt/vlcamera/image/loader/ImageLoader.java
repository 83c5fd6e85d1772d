// Small working replacement of the editors' layer library (com.ktmt.vlcamera, not available):
// the editors only create it with their activity.
package com.ktmt.vlcamera.image.loader;

import android.app.Activity;

public class ImageLoader {
    protected final Activity activity;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }
}
