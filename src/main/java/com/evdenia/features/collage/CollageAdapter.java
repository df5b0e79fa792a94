package com.evdenia.features.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.greetings.CollageLayoutFactory;
import com.google.android.greetings.ItemCollageBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * This is an adapter that shows the thumbnail items
 * represented by {@link CollageLayoutFactory.CollageLayout} items, for the given {@link LinkedHashMap}
 * source.
 * The thumbnails represented are simply the image resource keys of the map.
 * <p>
 * They can be listened to on click by listening
 * to a {@link OnImageClickListener} which can be added by using the {@link #setListener} method
 */
public final class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.ImageViewHolder> {

    /**
     * Item views are built with ItemCollageBinding; clicks are reported only once a listener has
     * been set through setListener.
     */
    private final LayoutInflater inflater;
    private List<CollageLayoutFactory.CollageLayout> items;
    private final List<Integer> imageResIds;
    private OnImageClickListener listener;

    /**
     * @param context a valid context, which will be used to obtain the {@link LayoutInflater}
     * @param layouts a valid {@link LinkedHashMap} from where the items will be obtained
     */
    public CollageAdapter(@NonNull Context context, @NonNull LinkedHashMap<Integer, CollageLayoutFactory.CollageLayout> layouts) {
        this.inflater = LayoutInflater.from(context);
        // imageResIds and items are parallel lists built from the same LinkedHashMap, so index i
        // in both refers to the same map entry, in insertion order.
        this.imageResIds = new ArrayList<>(layouts.keySet());
        // Keep this in step with imageResIds: the click handler reads items by the same position
        // used for the image resource.
        this.items = new ArrayList<>(layouts.values());
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCollageBinding binding = ItemCollageBinding.inflate(inflater, parent, false);
        return new ImageViewHolder(binding);
    }

    public void setListener(@NonNull OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Equal to items.size(), since both lists come from the same map.
        return imageResIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        bindImage(holder, position);
    }

    /**
     * Binds or minimally sets the properties for a given {@link ImageViewHolder} at the given position
     *
     * @param holder   the {@link ImageViewHolder}
     * @param position the given position.
     */
    public void bindImage(@NonNull ImageViewHolder holder, int position) {
        // The click listener is replaced on every bind, so a recycled holder reports the item for
        // the position it was last bound to.
        holder.getImageView().setImageResource(imageResIds.get(position));
        //notify the listener of the clicked item.
        holder.itemView.setOnClickListener((view) -> {
            // Clicks before setListener is called are ignored.
            if (this.listener != null)
                listener.onImageClick(items.get(position));
        });
    }


    /**
     * Callback for when adapter items are clicked
     */
    public interface OnImageClickListener {
        void onImageClick(@NonNull CollageLayoutFactory.CollageLayout item);
    }

    /**
     * This is a ViewHolder that hosts a corresponding {@link ImageView}
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ImageViewHolder(@NonNull ItemCollageBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.listItemButton;
        }

        public ImageView getImageView() {
            return this.imageView;
        }
    }
}
