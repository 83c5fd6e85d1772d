/*
 * Shows the one pack passed in the intent as "sticker_pack" and asks the messenger to add it when
 * the button is pressed. onCreate fills the header, sets up a one-column grid and attaches layout,
 * scroll and click listener classes constructed with this activity. Each onResume runs
 * PackDetailsLoadTask on the pack. The static helpers setColumnCount and updateAddedState take the
 * activity as an argument and reach its private grid manager and views.
 */
package foru.love.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One pack: tray image, name, publisher, size, the grid of its stickers and the add button.
 */
public class StickerPackDetailsActivity extends BackPressBaseActivity {

    /**
     * Package-private, like scrollIndicator, unlike the private fields below.
     */
    RecyclerView stickerGridView;
    View scrollIndicator;
    private StickerPack stickerPack;
    private GridLayoutManager gridLayoutManager;
    private View addButton;
    private View alreadyAddedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getParcelableExtra rebuilds the pack through StickerPack's Parcel constructor, so this
        // is a copy of the caller's object.
        this.stickerPack = getIntent().getParcelableExtra("sticker_pack");
        if (this.stickerPack == null) {
            // Opened without a pack: nothing to show.
            finish();
            return;
        }
        ((TextView)findViewById(R.id.pack_name)).setText(this.stickerPack.name);
        ((TextView)findViewById(R.id.author)).setText(this.stickerPack.publisher);
        ((TextView)findViewById(R.id.pack_size)).setText(Formatter.formatShortFileSize(this, this.stickerPack.getTotalSize()));
        ((SimpleDraweeView)findViewById(R.id.tray_image)).setImageURI(
                StickerUriBuilder.getStickerUri(this.stickerPack.identifier, this.stickerPack.trayImageFile));
        this.addButton = findViewById(R.id.add_to_messenger_button);
        this.alreadyAddedText = findViewById(R.id.already_added_text);
        this.scrollIndicator = findViewById(R.id.divider);
        this.stickerGridView = (RecyclerView)findViewById(R.id.sticker_list);
        // The grid starts with one column; setColumnCount replaces that count once a layout pass
        // supplies one.
        this.gridLayoutManager = new GridLayoutManager(this, 1);
        this.stickerGridView.setLayoutManager(this.gridLayoutManager);
        this.stickerGridView.setAdapter(new StickerGridAdapter(this.stickerPack));
        // A global layout listener fires on every layout pass, not just once, so setColumnCount
        // has to tolerate repeated equal counts.
        this.stickerGridView.getViewTreeObserver().addOnGlobalLayoutListener(new PackDetailsLayoutListener(this));
        this.stickerGridView.addOnScrollListener(new PackDetailsScrollListener(this));
        this.addButton.setOnClickListener(new PackDetailsClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards the case where onCreate returned early without a pack.
        if (this.stickerPack != null) {
            // The cast to Object[] passes the array itself as the varargs array, rather than as a
            // single element.
            new PackDetailsLoadTask(this).execute((Object[])new StickerPack[]{this.stickerPack});
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sticker_pack_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            Intent intent = new Intent(this, StickerPackInfoActivity.class);
            // The pack is passed on under the same "sticker_pack" key that StickerPackInfoActivity
            // reads.
            intent.putExtra("sticker_pack", this.stickerPack);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the messenger's ENABLE_STICKER_PACK request for this pack, as the list's add button does.
     */
    void onActionButtonClicked() {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", this.stickerPack.identifier);
        // This is the same authority string StickerUriBuilder uses for the pack's files.
        intent.putExtra("sticker_pack_authority", "foru.love.stickers.stickercontentprovider");
        intent.putExtra("sticker_pack_name", this.stickerPack.name);
        try {
            // Request code 200. If no activity handles the action, the toast below is shown
            // instead of a crash.
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the grid's columns; a count below one (no width yet) or an unchanged one is ignored.
     */
    static void setColumnCount(StickerPackDetailsActivity activity, int count) {
        // For example, a count of 4 on a one-column grid sets four spans and rebinds every cell; a
        // second call with 4 does nothing.
        if (count > 0 && count != activity.gridLayoutManager.getSpanCount()) {
            activity.gridLayoutManager.setSpanCount(count);
            activity.stickerGridView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * An added pack shows "added" in place of the add button.
     */
    static void updateAddedState(StickerPackDetailsActivity activity, Boolean isAdded) {
        // isAdded must not be null, because it is unboxed here.
        activity.addButton.setVisibility(isAdded ? View.GONE : View.VISIBLE);
        activity.alreadyAddedText.setVisibility(isAdded ? View.VISIBLE : View.GONE);
    }

    /**
     * The grid's cells: one image of each sticker, through the provider.
     */
    private static final class StickerGridAdapter extends RecyclerView.Adapter {

        private final StickerPack pack;

        StickerGridAdapter(StickerPack pack) {
            this.pack = pack;
        }

        @Override
        public int getItemCount() {
            // Reads the size of the pack's live list on every call.
            return this.pack.getStickers().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // Inflating with attachToRoot false leaves attaching the cell to the RecyclerView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sticker_image_item, parent, false)) {
            };
        }

        /**
         * Cells are recycled, so every bind sets the image URI again for the sticker at this
         * position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SimpleDraweeView)holder.itemView).setImageURI(StickerUriBuilder.getStickerUri(
                    this.pack.identifier, this.pack.getStickers().get(position).imageFileName));
        }
    }
}
