/*
 * When a spinner item is chosen, switches MainActivityT to that item's tables and wipes the typed
 * and converted text so composition starts over.
 */
package foru.love.stickers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    final MainActivityT activity;

    ItemSelectionListener(MainActivityT activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View v, int pos, long id) {
        // pos indexes items directly, so the adapter must list its entries in the same order as
        // that array.
        activity.currentItem = activity.items[pos];
        activity.resetFlag = 1;  // the watcher also restarts the history as the field is cleared
        TextView textview = (TextView) activity.findViewById(R.id.texts);
        textview.setText("");
        activity.composedText = "";
        activity.pendingText = "";
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
