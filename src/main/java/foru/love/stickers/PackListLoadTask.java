/*
 * Marks on a background thread whether each pack is added, then hands the packs to the list
 * activity's adapter and refreshes it. The activity is held weakly; if it is gone, the packs come
 * back unmarked and no view is touched.
 */
package foru.love.stickers;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

final class PackListLoadTask extends AsyncTask {
	
	private final WeakReference activityRef;
	
	PackListLoadTask(StickerPackListActivity activity) {
		this.activityRef = new WeakReference(activity);
	}
	
	protected final Object doInBackground(Object[] params) {
		StickerPack[] packs = (StickerPack[])params;
		StickerPackListActivity activity = (StickerPackListActivity)this.activityRef.get();
		if (activity != null) {
			StickerPack[] packArray = packs;
			int length = packArray.length;
			for (int i = 0; i < length; i++) {
				StickerPack pack = packArray[i];
				pack.setAdded(PackStatusChecker.isPackAdded(activity, pack.identifier));
				}
			}
		// Arrays.asList wraps the same array, so the list holds the same pack objects marked
		// above.
		return Arrays.asList(packs);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		List packList = (List)result;
		StickerPackListActivity activity = (StickerPackListActivity)this.activityRef.get();
		if (activity != null) {
			activity.packAdapter.setPacks(packList);
			activity.packAdapter.notifyDataSetChanged();
			}
		}
	}
