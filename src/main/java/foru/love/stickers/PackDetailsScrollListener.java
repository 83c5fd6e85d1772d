/*
 * Shows the details activity's scroll indicator only while the list is scrolled away from its top,
 * rechecking after every scroll and every scroll-state change.
 */
package foru.love.stickers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class PackDetailsScrollListener extends RecyclerView.OnScrollListener {
	
	final StickerPackDetailsActivity detailsActivity;
	
	PackDetailsScrollListener(StickerPackDetailsActivity activity) {
		this.detailsActivity = activity;
	}
	
	@Override
	public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        updateVisibility(view);
    }
	
	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		updateVisibility(recyclerView);
	}
	
	private void updateVisibility(RecyclerView view) {
		// An offset of 0 means the list sits at its top, so the indicator is hidden; any positive
		// offset shows it.
		boolean scrolled = view.computeVerticalScrollOffset() > 0;
		// The indicator may be null, and then nothing is changed.
		if (this.detailsActivity.scrollIndicator != null) {
			this.detailsActivity.scrollIndicator.setVisibility(scrolled ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
}
