// Small working replacement of the editors' layer library (com.ktmt.vlcamera, not available):
// one picture laid over a DraggableImageView at a position and scale in view coordinates.
package com.ktmt.vlcamera.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class BitmapLayer {
    public Bitmap bitmap;
    public float x, y;
    public float scale = 1f;

    public BitmapLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The layer's area on the view. */
    public RectF getBounds() {
        return new RectF(x, y, x + bitmap.getWidth() * scale, y + bitmap.getHeight() * scale);
    }

    public boolean contains(float px, float py) {
        return bitmap != null && getBounds().contains(px, py);
    }

    public void draw(Canvas canvas, Paint paint) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }
}
