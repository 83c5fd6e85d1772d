/*
 * Lets the user pick a picture and crop it. onCreate opens the system picker on first creation.
 * onActivityResult decodes the chosen picture at reduced size into CropView, or closes the screen
 * if nothing is loaded. CropView turns finger drags into a frame kept in picture pixels. crop()
 * cuts that frame out and writes it to crop.png in the app's files folder. It stores the path in
 * the "Score" preferences before returning RESULT_OK, so the preference must be written before
 * finish.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick a picture and crop it. The crop is saved as a PNG file whose path goes into
 * the "Score" preferences ("cpath", with "new" = 1) before the screen returns RESULT_OK; the editors
 * read it from there.
 */
public class CropActivity extends Activity {

    /**
     * onActivityResult ignores results with any other request code.
     */
    static final int pickRequestCode = 1;
    /** Pictures are decoded at most this many pixels wide and high (in steps of two). */
    static final int maxSide = 1024;

    CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = (CropView) findViewById(R.id.crop_view);
        // Skipped when the activity is recreated, so a rotation does not open another picker.
        if (savedInstanceState == null)
            pick(null);
    }

    /**
     * Opens the system picker for a picture.
     */
    public void pick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, pickRequestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No picture app found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != pickRequestCode)
            return;
        // A cancelled pick, or one without a URI, skips loading.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = load(data.getData());
            if (bitmap != null) {
                cropView.setBitmap(bitmap);
                return;
            }
            // Reached only when decoding fails. It then falls through, so a view still without a
            // picture closes the screen.
            Toast.makeText(this, "Could not open the picture", Toast.LENGTH_SHORT).show();
        }
        // Nothing picked yet: there is nothing to crop.
        if (cropView.bitmap == null)
            finish();
    }

    private Bitmap load(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            // Reads the bounds only. The stream is opened again below because this decode used it
            // up.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles until both sides fit. A 4000x3000 picture goes 1, 2 (2000x1500), 4
            // (1000x750), so it is decoded at 1000x750.
            while (options.outWidth / options.inSampleSize > maxSide
                    || options.outHeight / options.inSampleSize > maxSide)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            // decodeStream returns null when the data is not a picture, and the caller reports
            // that.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the framed part of the picture and returns it to the editor.
     */
    public void crop(View view) {
        if (cropView.bitmap == null) {
            Toast.makeText(this, "Pick a picture first", Toast.LENGTH_SHORT).show();
            return;
        }
        Rect r = cropView.crop;
        // r is in picture pixels, and onTouchEvent keeps it inside the bitmap and at least 1x1, so
        // createBitmap accepts it.
        Bitmap part = Bitmap.createBitmap(cropView.bitmap, r.left, r.top, r.width(), r.height());
        // The same file name is used every time, so each crop overwrites the last one.
        File file = new File(getFilesDir(), "crop.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless; the quality argument is ignored for it.
            part.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the crop", Toast.LENGTH_SHORT).show();
            return;
        }
        // commit() writes synchronously, so cpath is stored before RESULT_OK reaches the caller.
        getSharedPreferences("Score", MODE_PRIVATE).edit()
                .putString("cpath", file.getAbsolutePath()).putInt("new", 1).commit();
        setResult(RESULT_OK);
        finish();
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Shows the picture fitted to the view with the crop frame over it; dragging a finger draws a
     * new frame from where it went down to where it is. The frame starts as the whole picture.
     */
    public static class CropView extends View {
        /**
         * Null until setBitmap; onDraw and onTouchEvent do nothing while it is null.
         */
        Bitmap bitmap;
        /** The frame, in picture pixels. */
        final Rect crop = new Rect();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shade = new Paint();
        private final Paint frame = new Paint();
        /**
         * Where the finger went down, in picture pixels; it is one corner of the frame.
         */
        private float downX, downY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            shade.setColor(0x99000000);
            frame.setColor(Color.WHITE);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(2f);
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // Each new picture resets the frame to the whole picture.
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
        }

        private float scale() {
            // Fits the whole picture in the view: a 1000x500 picture in a 500x500 view gives
            // min(0.5, 1.0) = 0.5.
            return Math.min((float) getWidth() / bitmap.getWidth(),
                    (float) getHeight() / bitmap.getHeight());
        }

        private float left() {
            // Centres the picture. In that example left is (500 - 1000*0.5)/2 = 0 and top is (500
            // - 500*0.5)/2 = 125.
            return (getWidth() - bitmap.getWidth() * scale()) / 2f;
        }

        private float top() {
            return (getHeight() - bitmap.getHeight() * scale()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Before layout the sizes are 0, scale() would return 0, and onTouchEvent would divide
            // by it.
            if (bitmap == null || getWidth() == 0 || getHeight() == 0)
                return;
            float s = scale(), l = left(), t = top();
            RectF image = new RectF(l, t, l + bitmap.getWidth() * s, t + bitmap.getHeight() * s);
            canvas.drawBitmap(bitmap, null, image, paint);
            RectF f = new RectF(l + crop.left * s, t + crop.top * s, l + crop.right * s,
                    t + crop.bottom * s);
            // Four shaded bands: above and below span the full width, while left and right cover
            // only the frame's height, so no area is shaded twice.
            canvas.drawRect(image.left, image.top, image.right, f.top, shade);
            canvas.drawRect(image.left, f.bottom, image.right, image.bottom, shade);
            canvas.drawRect(image.left, f.top, f.left, f.bottom, shade);
            canvas.drawRect(f.right, f.top, image.right, f.bottom, shade);
            canvas.drawRect(f, frame);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null || getWidth() == 0 || getHeight() == 0)
                return false;
            // Finger position in picture pixels, kept inside the picture.
            float s = scale();
            // In the example above (scale 0.5, top 125), a touch at (250, 300) maps to (500, 350);
            // values outside the picture are clamped to its edges.
            float x = Math.max(0, Math.min(bitmap.getWidth(), (event.getX() - left()) / s));
            float y = Math.max(0, Math.min(bitmap.getHeight(), (event.getY() - top()) / s));
            // Down only records the anchor. Every later event of the gesture, including the final
            // up, reshapes the frame.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = x;
                downY = y;
                return true;
            }
            // min and max let the drag go in any direction: down at (500, 350) and now at (100,
            // 50) give left 100, top 50, right 500, bottom 350.
            crop.set(Math.round(Math.min(downX, x)), Math.round(Math.min(downY, y)),
                    Math.round(Math.max(downX, x)), Math.round(Math.max(downY, y)));
            // A frame too small to hold a pixel falls back to the whole picture.
            if (crop.width() < 1 || crop.height() < 1)
                crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
            return true;
        }
    }
}
