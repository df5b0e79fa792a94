/*
 * Shows media files as card rows, each with a square picture loaded by Glide and a title, and
 * forwards taps to one listener. Callers fill the list with clearItems and addItems, which do not
 * notify the adapter, and then call refresh to redraw it.
 */
package com.google.android.greetings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdenia.dtos.entity.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of media files: picture and title; a tap goes to the click listener.
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View v, MediaFile item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inflated card so binds reach its views without new lookups.
         */
        final ItemCardBinding binding;

        Holder(ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Context context;
    private final AppConstants.ItemSize itemSize;
    private final List<MediaFile> items = new ArrayList<>();
    /**
     * May be set or replaced at any time and may be null.
     */
    private OnItemClickListener listener;

    public MediaListAdapter(Context context, boolean isGrid, AppConstants.ItemSize itemSize) {
        this.context = context;
        this.itemSize = itemSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Appends after the existing items; nothing shows until refresh.
     */
    public void addItems(List<MediaFile> newItems) {
        items.addAll(newItems);
    }

    /**
     * Notifies a full data change, so every visible row is rebound.
     */
    public void refresh(RefreshableList list) {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Converts itemSize.dp to pixels by screen density, truncating: 100 dp at density 2.0
        // gives 200 px, and 75 dp at 1.33 gives 99 px.
        int px = (int) (itemSize.dp * parent.getResources().getDisplayMetrics().density);
        // Width and height are set to the same value once per holder, so every row bound to it
        // keeps a square icon.
        binding.icon.getLayoutParams().width = px;
        binding.icon.getLayoutParams().height = px;
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaFile item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // Prefers the thumbnail, else the full URL; getFullUrl resolves it for Glide, which shows
        // the placeholder until loading finishes.
        String picture = item.getThumbUrl() != null ? item.getThumbUrl() : item.getUrl();
        Glide.with(context).load(AppServices.getInstance().getUtils().getFullUrl(context, picture))
                .placeholder(R.drawable.placeholder_image).into(holder.binding.icon);
        // A new click handler is set on every bind and captures this position's item, so a
        // recycled row never reports the item it showed before.
        holder.binding.getRoot().setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets taps; with
            // none set, taps are ignored.
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
