/*
 * Lists font names in a RecyclerView, each row showing its own name drawn in that font once the
 * app flow helper has loaded it asynchronously. bindFont tags the row with its font and starts the
 * load. The callback writes the sample text only if a typeface arrived and the row still carries
 * that tag. A click reports the row's font name and whatever typeface its sample currently has to
 * the listener given to setListener.
 */
package com.evdenia.features.texteditor;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.FontQuery;
import com.google.android.greetings.ItemFontBinding;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    private LayoutInflater inflater;
    private BaseActivity host;
    private OnFontClickListener listener;
    private String[] fonts;
    private Handler handler = null;

    /**
     * host serves both as the context for the inflater and as the activity handed to every font
     * load.
     */
    FontAdapter(BaseActivity host, String[] fonts) {
        this.host = host;
        this.inflater = LayoutInflater.from(host);
        this.fonts = fonts;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFontBinding binding = ItemFontBinding.inflate(inflater, parent, false);
        return new FontViewHolder(binding);
    }

    public void setListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        bindFont(holder, position);
    }

    public void bindFont(FontViewHolder holder, int position) {
        String fontName = fonts[position];
        // The row remembers its font, so a font that arrives after the row was rebound is dropped.
        holder.itemView.setTag(fontName);
        AppServices.getInstance().getAppFlowHelper().loadFont(host, fontName, new FontQuery.Listener() {
            @Override
            public void onResult(boolean isSuccess, Typeface typeface) {
                // The text is not cleared at bind time, so a reused row keeps its previous font's
                // name and typeface until the new one arrives. A null typeface leaves the row as
                // it was.
                if (typeface != null && fontName.equals(holder.itemView.getTag())) {
                    holder.binding.fontSample.setText(fontName);
                    holder.binding.fontSample.setTypeface(typeface);
                }
            }
        });
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        ItemFontBinding binding;

        public FontViewHolder(ItemFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is attached once per holder and looks up the adapter position
            // only at click time, so it stays correct after the holder is rebound to another row.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The typeface is read back from the sample view, so a click before
                        // loading finishes reports the view's current typeface rather than the
                        // requested font.
                        listener.onFontClick(fonts[getAdapterPosition()], binding.fontSample.getTypeface());
                    }

                }
            });
        }
    }

    public interface OnFontClickListener {
        void onFontClick(String font, Typeface typeface);
    }
}
