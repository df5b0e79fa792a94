/*
 * LinearLayoutManager that differs only in its layout pass, which catches
 * IndexOutOfBoundsException and logs a fixed message under the tag "TAG". The three constructors
 * pass their arguments straight to LinearLayoutManager.
 */
package com.evdenia.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.greetings.AppServices;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * orientation takes RecyclerView.HORIZONTAL or RecyclerView.VERTICAL; when reverseLayout is
     * true, items are laid out from the end.
     */
    public WrapContentLinearLayoutManager(Context context, int orientation,
                                          boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this form to build the manager from a layout XML attribute.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs,
                                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * An IndexOutOfBoundsException thrown inside super.onLayoutChildren is caught and logged, so the pass is
     * abandoned instead of crashing; any other exception still propagates.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Neither the exception nor its message is logged, only this fixed text.
            AppServices.getInstance().getLogger().log("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
