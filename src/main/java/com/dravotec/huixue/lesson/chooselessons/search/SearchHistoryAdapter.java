/*
 * A list adapter that shows search-history strings, one per row, using the item_searchhistory
 * layout. convert puts each string in the row's text view and attaches an ItemDeleteListener to
 * the delete icon. A click on that icon calls the callback given to the constructor with the row's
 * adapter position, and the caller decides what to remove.
 */
package com.dravotec.huixue.lesson.chooselessons.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.dravotec.huixue.lesson.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Receives the adapter position of the row whose delete icon was clicked.
     */
    public final Function1<Integer, Unit> onDeleteClick;

    /**
     * A null callback is rejected with an exception before the field is set.
     */
    public SearchHistoryAdapter(Function1<? super Integer, Unit> function) {
        super(R.layout.item_searchhistory);
        if (function == null) {
            Intrinsics.checkNotNullParameter(function, "function");
            throw null;
        }
        onDeleteClick = (Function1<Integer, Unit>) function;
    }

    public final Function1<Integer, Unit> getOnDeleteClick() {
        return this.onDeleteClick;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            throw null;
        }

        View view = baseViewHolder.getView(R.id.tv_item_searchhistory);
        Intrinsics.checkNotNullExpressionValue(view, "getView<TextView>(R.id.tv_item_searchhistory)");
        ((TextView) view).setText(item);
        ((ImageView) baseViewHolder.getView(R.id.iv_item_del_searchhistory)).setOnClickListener(new ItemDeleteListener(baseViewHolder, this, item));
    }
}
