/*
 * Click handler for one search-history row's delete icon. It reports the row's position to the
 * adapter's onDeleteClick callback.
 */
package com.dravotec.huixue.lesson.chooselessons.search;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public final class ItemDeleteListener implements View.OnClickListener {

    public final BaseViewHolder $holder;

    public final SearchHistoryAdapter this$0;

    public ItemDeleteListener(BaseViewHolder baseViewHolder, SearchHistoryAdapter searchHistoryAdapter, String str) {
        $holder = baseViewHolder;
        this$0 = searchHistoryAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The position is read when the click happens, not when the row was bound, so it stays
        // correct after items are inserted or removed.
        this.this$0.getOnDeleteClick().invoke($holder.getAdapterPosition());
    }
}
