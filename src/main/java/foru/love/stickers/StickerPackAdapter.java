/*
 * Binds sticker packs to list rows. Each row shows publisher, formatted total size and name, up to
 * previewImageCount preview images, and an add button whose look follows isAdded. A tap on the add
 * button goes through requestAdd to the PackAddListener given at construction. setPacks only swaps
 * the list, so callers must notify to refresh, while setPreviewImageCount notifies by itself when
 * the count changes.
 */
package foru.love.stickers;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class StickerPackAdapter extends RecyclerView.Adapter {
	
	private List packs;
	private final PackAddListener listener;
	/**
	 * Starts at 0, so no previews are drawn until setPreviewImageCount sets a count.
	 */
	private int previewImageCount;
	
	StickerPackAdapter(List packs, PackAddListener listener) {
		this.packs = packs;
		this.listener = listener;
	}
	
	@Override
	public final int getItemCount() {
		return this.packs.size();
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item, 
				parent, false));
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PackViewHolder holder2 = (PackViewHolder)holder;
		StickerPack pack = (StickerPack)this.packs.get(position);
		Context context = holder2.publisherView.getContext();
		holder2.publisherView.setText(pack.publisher);
		holder2.fileSizeView.setText(Formatter.formatShortFileSize(context, pack.getTotalSize()));
		holder2.titleView.setText(pack.name);
		
		holder2.itemView.setOnClickListener(new PackItemClickListener(pack));
		// Rows are recycled, so previews from the last bind are cleared before new ones are added.
		holder2.previewContainer.removeAllViews();
        int n = 0;
        // Draws min(previewImageCount, sticker count) previews, e.g. a count of 5 with 3 stickers
        // draws 3.
        for (int min = Math.min(this.previewImageCount, pack.getStickers().size()); n < min; ++n) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView)LayoutInflater.from(context)
                    .inflate(R.layout.sticker_pack_list_item_image, holder2.previewContainer, false);
            simpleDraweeView.setImageURI(StickerUriBuilder.getStickerUri(pack.identifier, pack.getStickers().get(n).imageFileName));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)simpleDraweeView.getLayoutParams();
            // spread the previews evenly across the row
            int extraSpace = (holder2.previewContainer.getMeasuredWidth() - this.previewImageCount * holder2
                    .previewContainer.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size)) / (this.previewImageCount - 1) - layoutParams.leftMargin - layoutParams.rightMargin;
            // extraSpace is the width left over, shared among the gaps, less the existing margins;
            // e.g. a 700 px strip with 4 previews of 100 px gives 300 / 3 = 100 per gap. The last
            // preview gets no extra right margin.
            if (n != min - 1 && extraSpace > 0) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, extraSpace + layoutParams.rightMargin, layoutParams.bottomMargin);
                simpleDraweeView.setLayoutParams( layoutParams);
            }
            holder2.previewContainer.addView( simpleDraweeView);
        }
		ImageView imageView = holder2.addButton;
        // Added packs get a non-clickable button with no listener or background; the SDK check
        // uses setBackground from Jelly Bean on and setBackgroundDrawable before it.
        if (pack.isAdded()) {
            imageView.setImageResource(R.drawable.sticker_3rdparty_added);
            imageView.setClickable( false);
            imageView.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {                    		
            	imageView.setBackground(null); 
            }
            else {
                imageView.setBackgroundDrawable( null);
            }
        }
        else {
            imageView.setImageResource(R.drawable.sticker_3rdparty_add);
            imageView.setOnClickListener(new PackAddClickListener(this, pack));
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's selectableItemBackground so the add button shows the standard
            // touch feedback.
            imageView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            imageView.setBackgroundResource( typedValue.resourceId);
        }
	}
	
	/**
	 * Replaces the list without notifying; the caller must call notifyDataSetChanged, as
	 * PackListLoadTask does.
	 */
	public final void setPacks(List packs) {
		this.packs = packs;
	}
	
	final void setPreviewImageCount(int count) {
        // Rebinding only on a change avoids a full refresh when the same count is set again.
        if (this.previewImageCount != count) {
            this.previewImageCount = count;
            notifyDataSetChanged();
        }
    }

 
	final void requestAdd(StickerPack stickerPack) {
        this.listener.onAddPack( stickerPack);
    }
}
