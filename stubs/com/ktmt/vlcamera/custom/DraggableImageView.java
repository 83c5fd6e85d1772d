// Small working replacement of the editors' layer library (com.ktmt.vlcamera, not available):
// an ImageView that draws its layers over its image. While it is enabled, a touch selects the top
// layer under the finger (currentLayer) and drags it.
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ktmt.vlcamera.layer.BitmapLayer;

import java.util.ArrayList;
import java.util.List;

public class DraggableImageView extends ImageView {
    /** Bottom to top. */
    public final List<BitmapLayer> layers = new ArrayList<BitmapLayer>();
    /** The selected layer (the last one added or touched), or null. */
    public BitmapLayer currentLayer;

    private int selectionColor = 0xff33b5e5;
    private final Paint layerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;
    private boolean dragging;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    /** Puts the layer on top, centred and shrunk to fit the view, and selects it. */
    public void addLayer(BitmapLayer layer) {
        if (layer.bitmap != null && getWidth() > 0 && getHeight() > 0) {
            layer.scale = Math.min(1f, Math.min((float) getWidth() / layer.bitmap.getWidth(),
                    (float) getHeight() / layer.bitmap.getHeight()));
            layer.x = (getWidth() - layer.bitmap.getWidth() * layer.scale) / 2f;
            layer.y = (getHeight() - layer.bitmap.getHeight() * layer.scale) / 2f;
        }
        layers.add(layer);
        currentLayer = layer;
        invalidate();
    }

    public void removeSelectedLayer() {
        if (currentLayer != null) {
            layers.remove(currentLayer);
            currentLayer = null;
            invalidate();
        }
    }

    public void clearLayers() {
        layers.clear();
        currentLayer = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BitmapLayer layer : layers) {
            layer.draw(canvas, layerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).contains(x, y)) {
                        currentLayer = layers.get(i);
                        dragging = true;
                        break;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && currentLayer != null) {
                    currentLayer.x += x - lastX;
                    currentLayer.y += y - lastY;
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
