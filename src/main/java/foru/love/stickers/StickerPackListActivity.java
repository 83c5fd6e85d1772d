/*
 * Lists the packs passed as "sticker_pack_list" in a vertical RecyclerView. The adapter gets the
 * list and a StickerPackAddListener. A global layout listener sets the number of previews from the
 * list's inner width, and every onResume hands the same packs to PackListLoadTask.
 */
package foru.love.stickers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * The list of sticker packs EntryActivity loaded: title, publisher, size, previews and add button.
 */
public class StickerPackListActivity extends BackPressBaseActivity {

    StickerPackAdapter packAdapter;
    private ArrayList<StickerPack> stickerPacks;
    private RecyclerView packRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These packs are copies rebuilt from the parcel; the adapter and the resume task share
        // this one list object.
        this.stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        if (this.stickerPacks == null) {
            // Opened without EntryActivity: nothing to list.
            this.stickerPacks = new ArrayList<>();
        }
        this.packAdapter = new StickerPackAdapter(this.stickerPacks, new StickerPackAddListener(this));
        this.packRecyclerView = (RecyclerView)findViewById(R.id.sticker_pack_list);
        this.packRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.packRecyclerView.setAdapter(this.packAdapter);
        // As many previews as fit side by side in the list's width.
        this.packRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The inner width leaves out padding. For example, 1080 px wide with 16 px padding
                // on each side and 200 px previews gives 1048 / 200 = 4 previews, with the
                // remainder dropped by integer division.
                int width = packRecyclerView.getWidth() - packRecyclerView.getPaddingLeft() - packRecyclerView.getPaddingRight();
                // This runs on every layout pass and gives the same count unless the width
                // changes.
                packAdapter.setPreviewImageCount(width / getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the added state, e.g. after the messenger's add screen returns.
        new PackListLoadTask(this).execute(this.stickerPacks.toArray(new StickerPack[0]));
    }
}
