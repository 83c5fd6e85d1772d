// Stand-in: android.widget.GestureImageView is not part of Android; the app's frame editor
// (GestureImageActivity, layout activity_gesture) names a view of this name. This is a plain
// ImageView subclass with the constructors layout inflation uses; the editor calls only
// ImageView's own members (setImageBitmap) on it.
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GestureImageView extends ImageView {

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
