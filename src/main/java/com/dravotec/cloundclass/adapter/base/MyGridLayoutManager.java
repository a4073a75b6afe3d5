/*
 * Grid layout manager that rations child layout passes. It lays out freely until a pass counter
 * exceeds twice the item count. After that it lays out only when forced, when the item count
 * differs from the last recorded one, or when the structure changed, and each such pass resets the
 * counter.
 */
package com.dravotec.cloundclass.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Item count recorded at the last gated layout; -1 never matches a real count, so the first
     * gated check always lays out.
     */
    public int lastItemCount = -1;
    /**
     * Starting at -1 with 5 items, passes run while the counter is at most 10, giving 12 free
     * passes.
     */
    public int layoutCounter = -1;
    public boolean forceLayout = false;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * One-shot request: the next gated pass lays out and then clears it.
     */
    public void setForceLayout(boolean forceLayout) {
        this.forceLayout = forceLayout;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Lay out freely for the first passes, afterwards only when forced or the data changed.
            if (layoutCounter <= state.getItemCount() * 2) {
                super.onLayoutChildren(recycler, state);
                layoutCounter++;
            } else if (forceLayout || lastItemCount != state.getItemCount() || state.didStructureChange()) {
                super.onLayoutChildren(recycler, state);
                // Resetting to 0 reopens the free-pass window for the new data.
                layoutCounter = 0;
                forceLayout = false;
                lastItemCount = state.getItemCount();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
