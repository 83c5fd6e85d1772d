/*
 * Feeds a grid with one cell per entry of imagePaths, each showing the matching title and a
 * downsampled bitmap of that file. Cells are recycled through the view argument, and every call
 * sets both the text and the image, so a reused cell never shows stale content.
 */
package foru.love.stickers;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class GridImageAdapter extends BaseAdapter {
    private Activity activity;
    private String[] imagePaths;
    private static LayoutInflater inflater;
    private String[] titles;

    public GridImageAdapter(Activity activity, String[] imagePaths, String[] titles) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.titles = titles;
    	inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return imagePaths.length;
    }

    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        View view1 = view;
        if(view1 == null)
            view1 = inflater.inflate(R.layout.frgridview_item, null);
        TextView textview = (TextView)view1.findViewById(R.id.text);
        ImageView imageview = (ImageView)view1.findViewById(R.id.image);
        textview.setText(titles[i]);
        String path = imagePaths[i];
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file cannot be read, both sizes stay -1, the sample size becomes 1 and the second
        // decode returns null, which clears the image.
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize;
        // Cells target 144x240, and the factor comes from the shorter side. A 1080x1920 image
        // gives round(1080/144)=8 and decodes to 135x240. A 300x100 image gives round(100/240)=0,
        // which the decoder treats as 1.
        if(height > 240 || width > 144) {
            if(width > height)
                sampleSize = Math.round((float)height / 240F);
            else
                sampleSize = Math.round((float)width / 144F);
        } else {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        imageview.setImageBitmap(BitmapFactory.decodeFile(path, options));
        return view1;
    }
}
