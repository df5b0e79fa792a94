/*
 * GridLayoutManager whose only change is a layout pass that catches IndexOutOfBoundsException and
 * logs a fixed message under the tag "TAG". Both constructors forward their arguments unchanged.
 */
package com.evdenia.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.greetings.AppServices;

public class WrapContentGridLayoutManager extends GridLayoutManager {
	public WrapContentGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	/**
	 * RecyclerView calls this constructor when the manager is named in a layout XML attribute.
	 */
	public WrapContentGridLayoutManager(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * An IndexOutOfBoundsException from super.onLayoutChildren is logged and swallowed, so that pass ends
	 * without crashing the app.
	 */
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			// The exception itself is not logged, only the fixed message.
			AppServices.getInstance().getLogger().log("TAG", "meet a IOOBE in RecyclerView");
		}
	}
}
