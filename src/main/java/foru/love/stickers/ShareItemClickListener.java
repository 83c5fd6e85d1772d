/*
 * When a list row is tapped, takes the adapter item's text at that position, stores it as the
 * activity's selectedText and passes it to shareText.
 */
package foru.love.stickers;

import android.view.View;
import android.widget.AdapterView;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	
	final SMSAndroidListViewActivity activity;
	
	ShareItemClickListener(SMSAndroidListViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		 String item = activity.listView.getAdapter().getItem(position).toString();
		 activity.selectedText = item;
		 activity.shareText(item);
	}
}
