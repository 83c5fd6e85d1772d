/*
 * Checks off the main thread whether one pack is added, then passes the answer to the details
 * activity on the main thread. The activity is held weakly so the task does not keep it alive, and
 * nothing is updated once it is gone.
 */
package foru.love.stickers;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

final class PackDetailsLoadTask extends AsyncTask {
	
	private final WeakReference activityRef;
	
	PackDetailsLoadTask(StickerPackDetailsActivity activity) {
		this.activityRef = new WeakReference(activity);
	}
	
	protected final Object doInBackground(Object[] params) {
		StickerPack pack = ((StickerPack[])params)[0];
		StickerPackDetailsActivity activity = (StickerPackDetailsActivity)this.activityRef.get();
		if (activity == null) {
			// With the activity gone there is nothing to query, so false is returned.
			return Boolean.valueOf(false);
		}
		else {
			return Boolean.valueOf(PackStatusChecker.isPackAdded(activity, pack.identifier));
		}
	}
	
	protected final void onPostExecute(Object result) {
		Boolean isAdded = (Boolean)result;
		StickerPackDetailsActivity activity = (StickerPackDetailsActivity)this.activityRef.get();
		if (activity != null) {
			StickerPackDetailsActivity.updateAddedState(activity, isAdded);
		}
	}
}
