/*
 * Binds a list of image Uris to grid cells, loading each into its image view with Glide and
 * reporting taps by position to a listener. The host activity supplies the list through setItems
 * and the listener through setListener. Each cell view holder wraps an inflated
 * ItemGalleryBinding.
 */
package com.evdenia.widget.localgallery;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.ItemGalleryBinding;

import java.util.ArrayList;

public class LocalGalleryGridAdapter extends RecyclerView.Adapter {

    OnItemClickListener listener;
    private final String tag = "LocalGalleryGridAdapter";
    /**
     * Stays null until setItems receives a non-null list, and getItemCount reports 0 until then.
     */
    ArrayList items = null;
    BaseActivity host;

    public LocalGalleryGridAdapter(BaseActivity host) {
        this.host = host;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates only ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemGalleryBinding binding;

        public ItemViewHolder(ItemGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A null argument keeps the current list, but the grid is redrawn either way.
     */
    public void setItems(ArrayList items) {
        if (items != null) {
            this.items = items;
        }
        this.notifyDataSetChanged();
    }


    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        // Entries must be Uri instances or this cast throws.
        Uri uri = (Uri) this.items.get(position);

        // If no active context is returned, the image load is skipped and the recycled cell keeps
        // whatever image it last showed.
        Context ctx = AppServices.getInstance().getAppFlowHelper().getActiveContext(host);

        if (ctx != null) {
            Glide.with(ctx)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemViewHolder.binding.imageView);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when the cell was bound, which the grid uses
                    // to open the detail pager at that index.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGalleryBinding binding = ItemGalleryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ItemViewHolder(binding);
    }
}
