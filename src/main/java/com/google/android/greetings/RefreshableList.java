/*
 * Builds its view tree in code: a SwipeRefreshLayout filling this FrameLayout, with a RecyclerView
 * filling it. Callers set the layout manager, decorations and adapter through pass-through
 * methods, and use the getters to reach the inner views for refresh listeners and the refreshing
 * state.
 */
package com.google.android.greetings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that can be pulled to refresh: a RecyclerView inside a SwipeRefreshLayout.
 */
public class RefreshableList extends FrameLayout {

    private final SwipeRefreshLayout swipeToRefresh;
    private final RecyclerView recyclerView;

    /**
     * The (Context, AttributeSet) constructor is the one XML inflation calls, so the view can be
     * declared in layouts; the RecyclerView is the SwipeRefreshLayout's single child, which it
     * watches to tell whether the list is scrolled to the top.
     */
    public RefreshableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeToRefresh = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeToRefresh.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
