/*
 * Linear layout manager that skips layout passes unless the item count matches the recorded one
 * outside measuring, or the count or structure has changed.
 */
package com.dravotec.cloundclass.adapter.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyLinearlayoutManager extends LinearLayoutManager {

    /**
     * Starts at -1, so the first pass takes the second branch and records the count.
     */
    public int lastItemCount = -1;

    public MyLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearlayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // This branch compares against the manager's getItemCount(), while the fallback
            // compares against the state's count; a measuring pass with an unchanged count is
            // skipped unless the structure changed.
            if (!state.isMeasuring() && lastItemCount == getItemCount()) {
                super.onLayoutChildren(recycler, state);
            } else if (lastItemCount != state.getItemCount() || state.didStructureChange()) {
                super.onLayoutChildren(recycler, state);
                lastItemCount = state.getItemCount();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
