/*
 * A RecyclerView adapter whose rows are plain TextViews built in code. A subclass supplies the
 * labels through loadLabels, which refresh copies into the list. It carries out a tap in apply and
 * may style rows in decorate. stamp is a helper for subclasses that draw text onto the image. A
 * tap reaches apply only after ensureBitmapLoaded returns true.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo-editor panel: a list of named entries; a tap applies the entry to the image, when one
 * is loaded.
 */
public abstract class EditorPanelAdapter extends RecyclerView.Adapter<EditorPanelAdapter.Holder> {

    protected final Context context;
    protected final EditorCallbacks callbacks;
    private final List<String> labels = new ArrayList<>();

    protected EditorPanelAdapter(Context context, EditorCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /**
     * Reloads the entries; the editor calls it each time the panel opens.
     */
    public void refresh() {
        // Clearing first makes the list show exactly the new labels, with none left over from an
        // earlier open.
        labels.clear();
        labels.addAll(loadLabels());
        notifyDataSetChanged();
    }

    protected abstract List<String> loadLabels();

    /**
     * Applies the entry at the position to the image.
     */
    protected abstract void apply(int position);

    /**
     * Lets a panel show its entry: a colour, a typeface.
     */
    protected void decorate(TextView row, int position) {
    }

    /**
     * Writes the text, centred, across the image at the height y (a fraction of the image
     * height), with a size that is a fraction of the image width, and makes that the image.
     */
    protected void stamp(String text, Typeface typeface, float y, float size) {
        // Drawing on a mutable ARGB_8888 copy leaves the current bitmap untouched until
        // setSourceBitmap swaps in the result.
        Bitmap image = callbacks.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        // With size 0.1 on a 1000-pixel-wide image the text is 100 pixels; with y 0.5 on an
        // 800-pixel-high image the baseline sits at 400.
        paint.setTextSize(image.getWidth() * size);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(image).drawText(text, image.getWidth() / 2f, image.getHeight() * y, paint);
        callbacks.setSourceBitmap(image);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 16 dp in pixels: a density of 2.0 gives 32 pixels of padding.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(18);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(labels.get(position));
        decorate(row, position);
        row.setOnClickListener(v -> {
            if (callbacks.ensureBitmapLoaded()) {
                // The position is read at tap time, not kept from bind time, so a row that moved
                // since binding applies its current entry.
                apply(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView row) {
            super(row);
        }
    }
}
