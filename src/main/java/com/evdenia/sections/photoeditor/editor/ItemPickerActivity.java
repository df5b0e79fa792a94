/*
 * Base of the picker screens: onCreate builds the list, shows a loading message, then calls the
 * subclass's loadItems, which feeds batches back through addItems, directly or via loadEach. All
 * batches land in one list that the adapter reads, so the list grows as results arrive.
 * showsImages chooses both the column count and the cell type, and a tap ends the screen with that
 * item under getResultKey.
 */
package com.evdenia.sections.photoeditor.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.R;
import com.google.android.greetings.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that lists the app's items of one kind (images or texts) and returns the one tapped,
 * under the subclass's result key.
 */
public abstract class ItemPickerActivity extends BaseActivity {

    /**
     * Shared by addItems and the adapter; batches are appended in arrival order and duplicates are
     * kept.
     */
    private final List<String> items = new ArrayList<>();
    private RecyclerView list;

    /**
     * Starts loading the items; each batch that arrives goes to addItems.
     */
    protected abstract void loadItems();

    /**
     * The extra the chosen item is returned under; an image address by default.
     */
    protected String getResultKey() {
        return "BUNDLE_KEY_URL";
    }

    /**
     * True when the items are image addresses (the default), false when they are texts.
     */
    protected boolean showsImages() {
        return true;
    }

    /**
     * Hands one section's uuid to its loader, whose result is a batch of items.
     */
    protected interface SectionLoader {
        void load(String sectionUuid, TaskRunner.ResultCallback callback);
    }

    /**
     * Loads the items of each section; with no sections the list is empty at once.
     */
    protected void loadEach(String[] sectionUuids, SectionLoader loader) {
        // A null array still calls addItems once, so the loading message gives way to the
        // empty-list text; an empty array runs no loader and never calls addItems.
        if (sectionUuids == null) {
            addItems(null);
            return;
        }
        for (String uuid : sectionUuids) {
            // Loaders may answer in any order; each result is cast to a list of strings without a
            // check.
            loader.load(uuid, result -> addItems((List<String>) result));
        }
    }

    @Override
    public String getScreenTitle() {
        String title = getIntent().getStringExtra("SCREEN_TITLE");
        return title != null ? title : getString(R.string.picker_title);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_picker);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), null, null, null);
        list = findViewById(R.id.recyclerView);
        // Three columns for images, one for texts; the adapter sizes image cells to match.
        list.setLayoutManager(new GridLayoutManager(this, showsImages() ? 3 : 1));
        list.setAdapter(new ItemAdapter());
        // Set before loadItems so the message shows until the first batch arrives, however late
        // the loader answers.
        showEmptyMessage(list, getString(R.string.picker_loading));
        loadItems();
    }

    /**
     * Adds a batch of items; a null or empty batch adds nothing.
     */
    protected void addItems(List<String> batch) {
        if (batch != null) {
            items.addAll(batch);
        }
        list.getAdapter().notifyDataSetChanged();
        // Once any item exists, an empty string is passed instead of the empty-list text.
        showEmptyMessage(list, items.isEmpty() ? getString(R.string.picker_empty) : "");
    }

    private void pick(String item) {
        setResult(RESULT_OK, new Intent().putExtra(getResultKey(), item));
        finish();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 8 dp in pixels: at density 2.0 this is 16 px.
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            // The view class itself marks the row type, which onBindViewHolder checks.
            View row = showsImages() ? new ImageView(ItemPickerActivity.this) : new TextView(ItemPickerActivity.this);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    showsImages() ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String item = items.get(position);
            if (holder.itemView instanceof ImageView) {
                // The item is turned into a full address before Glide loads and crops it into the
                // cell.
                Glide.with(ItemPickerActivity.this).load(AppServices.getInstance().getUtils().getFullUrl(ItemPickerActivity.this, item))
                        .centerCrop().into((ImageView) holder.itemView);
                holder.itemView.setContentDescription(item);
            } else {
                ((TextView) holder.itemView).setText(item);
            }
            // The listener captures this row's item, so a rebound holder picks its new item.
            holder.itemView.setOnClickListener(v -> pick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
