/*
 * Turns an insertion-ordered map of ratio labels to numeric values into a clickable list. The
 * constructor splits keys and values into two parallel lists, so row i shows label i and a click
 * on it sends value i as a float. Each row's click listener is set at bind time.
 */
package com.evdenia.features.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.greetings.ListItemRatioBinding;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A RecyclerView adapter that lists aspect ratios and sends a callback to its
 * [RatioAdapter.OnRatioSelectedListener] when one of the ratios is clicked.
 */
public final class RatioAdapter extends RecyclerView.Adapter {

	/**
	 * Labels and values are copied in the map's iteration order, which keeps index i matched
	 * across both lists.
	 */
	private final LayoutInflater inflater;
	private final List labels;
	private final List values;
	/**
	 * May be null, and clicks are then ignored.
	 */
	private OnRatioSelectedListener listener;

	@Override
	public RatioViewHolder onCreateViewHolder(ViewGroup parent,
	                                          int viewType) {
		// The binding is inflated without attaching, because RecyclerView attaches the row itself.
		ListItemRatioBinding binding = ListItemRatioBinding.inflate(inflater, parent, false);
		return new RatioViewHolder(binding);
	}

	public final void setListener(OnRatioSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// Counts labels; values has the same size because both come from the same map.
		return labels.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindItem((RatioViewHolder) viewHolder, position);
	}

	public void bindItem(RatioViewHolder holder, int position) {
		String label = (String) labels.get(position);
		holder.getTextView()
		      .setText(label);
		// Captures the position at bind time; rebinding the row replaces this listener.
		holder.itemView.setOnClickListener(v -> {
			onItemClicked(this, position, v);
		});
	}

	private static final void onItemClicked(RatioAdapter adapter,
	                                        int position,
	                                        View view) {
		// Any Number value is converted, so a Double 0.75 arrives as 0.75f.
		float ratio = ((Number) adapter.values.get(position)).floatValue();
		if (adapter.listener != null) {
			adapter.listener.onRatioSelected(ratio);
		}
	}

	public RatioAdapter(Context context, LinkedHashMap ratios) {
		this.inflater = LayoutInflater.from(context);
		// The lists are snapshots taken by toList, so later changes to the map do not reach the
		// adapter.
		this.labels = CollectionsKt.toList(ratios.keySet());
		this.values = CollectionsKt.toList(ratios.values());
	}

	public interface OnRatioSelectedListener {

		void onRatioSelected(float ratio);
	}

	public static final class RatioViewHolder extends RecyclerView.ViewHolder {

		private final TextView textView;

		public RatioViewHolder(ListItemRatioBinding listItemRatioBinding) {
			super(listItemRatioBinding.getRoot());
			// Keeps the text view so bindItem need not look it up on every bind.
			this.textView = listItemRatioBinding.aspectRatioTextView;
		}

		public final TextView getTextView() {
			return this.textView;
		}
	}
}
