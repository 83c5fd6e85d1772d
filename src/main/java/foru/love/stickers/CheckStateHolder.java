/*
 * Adapter that fills a gallery grid with a thumbnail and a checkbox per item, reading the count,
 * bitmaps and selection flags from the owning AndroidCustomGalleryActivity. getView reuses row
 * views through a GalleryItemHolder kept in each view's tag.
 */
package foru.love.stickers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class CheckStateHolder extends BaseAdapter
{
    final AndroidCustomGalleryActivity activity;
    private LayoutInflater inflater;

    @Override
    public final int getCount()
    {
        return activity.count;
    }

    @Override
    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        GalleryItemHolder holder;
        // A null view means no recycled row exists, so one is inflated and its child lookups are
        // cached once in the tag.
        if (view == null)
        {
            holder = new GalleryItemHolder(activity);
            view = inflater.inflate(R.layout.galleryitem, null);
            holder.imageView = (ImageView)view.findViewById(R.id.thumbImage);
            holder.checkBox = (CheckBox)view.findViewById(R.id.itemCheckBox);
            view.setTag(holder);
        } else
        {
            holder = (GalleryItemHolder)view.getTag();
        }
        // Both child ids become the position, so code given these views can tell which item was
        // hit. Recycled rows get new ids.
        holder.checkBox.setId(i);
        holder.imageView.setId(i);
        holder.checkBox.setOnClickListener(new CheckBoxToggleListener(this));
        holder.imageView.setOnTouchListener(new ImageTouchListener(this));
        // thumbnails and thumbnailsSelection must each have at least count entries, or this index
        // fails.
        holder.imageView.setImageBitmap(activity.thumbnails[i]);
        holder.checkBox.setChecked(activity.thumbnailsSelection[i]);
        holder.position = i;
        return view;
    }

    public CheckStateHolder(AndroidCustomGalleryActivity activity)
    {
        super();
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }
}
