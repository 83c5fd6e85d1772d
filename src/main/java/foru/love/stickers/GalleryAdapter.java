/*
 * Fills a list with one row per entry: a title from titles and a small thumbnail decoded from the
 * matching path in imagePaths. The row count is the static GaleryList.imageCount rather than the
 * array lengths, so both arrays need at least that many entries. Each thumbnail is decoded in two
 * passes: the first reads only the image size, and the second decodes a subsampled bitmap that is
 * then scaled to 50x50.
 */
package foru.love.stickers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

final class GalleryAdapter extends BaseAdapter {
	/**
	 * These hold the views of the row built most recently, and every getView call overwrites them.
	 */
	ImageView imageView;
	TextView textView;
	private String[] imagePaths;
	private Activity activity;
	private String[] titles;
	/**
	 * Every instance shares this inflater, and each constructor replaces it with one from its own
	 * activity.
	 */
	private static LayoutInflater inflater = null;

	public GalleryAdapter(Activity activity, String[] imagePaths, String[] titles) {
		this.activity = activity;
		this.imagePaths = imagePaths;
		this.titles = titles;
		inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
	}
	public final int getCount() {
		return GaleryList.imageCount;
	}

	public final Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		View rootView = inflater.inflate(R.layout.galerycustom,null);
		
		imageView=(ImageView)rootView.findViewById(R.id.imageView1);
		Log.v("path", imagePaths[i]);
		
		Uri uri = Uri.fromFile(new File(imagePaths[i]));
		File file = new File(uri.getPath());
		BitmapFactory.Options bitOpt = null;	
		Bitmap bitmap = null;
		BitmapFactory.Options o = new BitmapFactory.Options();
	    o.inJustDecodeBounds = true;
	    Log.v("p in pre",file.getPath());
	   
	    BitmapFactory.decodeFile(file.getPath(), o);
	    // A file the decoder cannot read leaves outWidth and outHeight at -1, so no bitmap is
	    // decoded and the row keeps no thumbnail.
	    if(o.outWidth== -1 || o.outHeight== -1){
	    	
	    }else{
	    	bitOpt = new BitmapFactory.Options();
	    	int longerSide;
	    	if(o.outHeight>o.outWidth){
	    		longerSide=o.outHeight;
	    	}else{
	    		longerSide=o.outWidth;
	    	}
	    	// Divides the longer side by 40. A 1600x1200 image gives 40, which the decoder rounds
	    	// down to a power of two, 32, yielding 50x37 before scaling. An image under 40 pixels
	    	// gives 0, which is decoded at full size.
	    	bitOpt.inSampleSize =longerSide/ 40;
	    	bitmap = BitmapFactory.decodeFile(file.getPath(), bitOpt);
	    }
	    
	    // The image is forced to 50x50 whatever its aspect ratio; a file that could not be decoded
	    // leaves the row without a thumbnail.
	    if(bitmap!=null){
	    	Bitmap bMapScaled = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
	    	imageView.setImageBitmap(bMapScaled);
	    }
		textView=(TextView)rootView.findViewById(R.id.textView1);
		textView.setText(titles[i]);
		return rootView;
	}
}
