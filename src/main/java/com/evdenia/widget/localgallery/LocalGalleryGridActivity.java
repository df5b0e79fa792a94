/*
 * Lists local gallery images in a two-column grid and opens the detail pager when an image is
 * tapped. loadItems pulls the files from LocalGalleryRepository into the adapter and shows an
 * empty message when there are none. A result launcher registered in onCreate is passed to the
 * detail screen, and when that screen returns RELOAD_REQUESTED the grid reloads and shows a
 * notice. A banner ad is loaded into its container once during setup.
 */
package com.evdenia.widget.localgallery;

import com.google.android.greetings.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.greetings.AdManager;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.LocalGalleryGridBinding;
import com.google.android.greetings.LocalGalleryRepository;
import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.evdenia.base.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class LocalGalleryGridActivity extends BaseActivity {

    LocalGalleryGridBinding binding;
    LocalGalleryGridAdapter adapter;
    /**
     * The same list is handed to the detail screen on click, so positions there match grid
     * positions.
     */
    private ArrayList items = null;
    /**
     * Assigned near the end of onCreate. The click listener reads this field when a tap happens,
     * not when the listener is created, so it gets the registered launcher.
     */
    ActivityResultLauncher<Intent> resultLauncher = null;
    private String screenTitle = null;

    /**
     * Runs once in onCreate and again after each reload request. The empty message text is passed
     * only when the list is null or empty, and null is passed otherwise.
     */
    private void loadItems() {
        items = LocalGalleryRepository.getInstance().loadFiles(this);
        // The adapter ignores a null list and keeps its previous items, but it still refreshes.
        adapter.setItems(items);
        showEmptyMessage(
                binding.recyclerView,
                (items == null || items.size() == 0) ? getString(R.string.EMPTY_MESSAGE)
                        : null
        );
    }

    @Override
    public String getScreenTitle() {
        return this.screenTitle == null ? this.getString(R.string.DEFAULT_TITLE) : this.screenTitle;
    }

    /**
     * As in the detail screen, a missing title key gives "" rather than falling back to
     * DEFAULT_TITLE.
     */
    public void readIntentExtras() {

        Bundle extras = getIntent().getExtras();

        // bundle is null?
        if (extras == null) {
            AppServices.getInstance().getLogger().log("PDFReaderActivity", "Bundle is null");
            return;
        }

        this.screenTitle = extras.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = LocalGalleryGridBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        readIntentExtras();
        setupToolbar(binding.toolbar, binding.toolbarTitle, binding.toolbarSubtitle,
                null);

        binding.recyclerView.getRecyclerView().setHasFixedSize(true);

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)); // for horizontal spacing between items
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)); // for vertical spacing between items

        // The 2 is the column count of the grid.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);

        this.adapter = new LocalGalleryGridAdapter(this);
        binding.recyclerView.setAdapter(this.adapter);

        // Must be set before loadItems fills the adapter, so every bound cell reports taps.
        this.adapter.setListener(new LocalGalleryGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Router.getInstance().openLocalGalleryDetail(
                        LocalGalleryGridActivity.this,
                        items,
                        position,
                        resultLauncher);
            }
        });

        loadItems();

        AppServices.getInstance().getAdManager().loadBanner(
                binding.bannerContainer,
                0, AdManager.BannerSize.DEFAULT);

        // registerForActivityResult has to be called before the activity is started, which is why
        // it is done here in onCreate.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only an OK result with RELOAD_REQUESTED set triggers a reload. A cancel
                        // or back press leaves the grid unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (result.getData().getBooleanExtra("RELOAD_REQUESTED", false)) {
                                loadItems();
                                showMessage(Gravity.CENTER_VERTICAL, getString(R.string.RELOAD_MESSAGE));
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                R.menu.menu_grid,
                menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
