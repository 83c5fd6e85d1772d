/*
 * Holds one row of the sticker pack list, looking up the title, publisher, size, add button and
 * preview strip views once so each bind can reuse them.
 */
package foru.love.stickers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PackViewHolder extends RecyclerView.ViewHolder {
	
	View itemView;
	TextView titleView;
	TextView publisherView;
	TextView fileSizeView;
	ImageView addButton;
	LinearLayout previewContainer;

	PackViewHolder(View view) {
		super(view);
		// This field shadows the superclass itemView and is set to the same view.
		this.itemView = view;
		this.titleView = (TextView)view.findViewById(R.id.sticker_pack_title);
		this.publisherView = (TextView)view.findViewById(R.id.sticker_pack_publisher);
		this.fileSizeView = (TextView)view.findViewById(R.id.sticker_pack_filesize);
		this.addButton = (ImageView)view.findViewById(R.id.add_button_on_list);
		this.previewContainer = 
				(LinearLayout)view.findViewById(R.id.sticker_packs_list_item_image_list);
	}
	
}
