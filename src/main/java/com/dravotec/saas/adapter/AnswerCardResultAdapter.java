/*
 * Binds one row of an answer-card result list: each data item is a count of people who picked an
 * option. The row shows that count as a progress bar, as a "count人(percent%)" label, and as a
 * letter icon chosen by the row's position. convert unwraps the item as a Number and hands its int
 * value to bindResultItem. bindResultItem reads the shared VoteState.optionCount as the
 * denominator for both the bar and the text.
 */
package com.dravotec.saas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ids.DrawableRes2;
import app.ids.ResourceIds;
import app.ids.LayoutRes2;
import app.classroom.VoteState;

import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 * <p>
 *     选项结果的适配器
 * </p>
 *
 */

public final class AnswerCardResultAdapter extends BaseQuickAdapter {

    /**
     * Every row inflates the vote result item layout, and the counts arrive later through the base
     * adapter's data.
     */
    public AnswerCardResultAdapter() {
        super(LayoutRes2.vote_yxcp_result_item);
    }

    @Override public void convert(BaseViewHolder baseViewHolder, Object item) {

        // Items must be Number instances, and any other type fails this cast.
        bindResultItem(baseViewHolder, ((Number) item).intValue());
    }

    public void bindResultItem(BaseViewHolder baseViewHolder, int i) {
        // A null holder is rejected by the Kotlin null check before any view is touched.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            throw null;
        }
        // The bar shows i as a whole percentage of VoteState.optionCount, truncated by the int
        // cast, so 3 of 8 gives 37.5 and shows 37. A zero count or a zero optionCount gives 0 and
        // skips the division.
        View view = baseViewHolder.getView(ResourceIds.id_vote_result_item_pb);
        Intrinsics.checkNotNullExpressionValue((Object) view, "getView<ProgressBar>(R.id.id_vote_result_item_pb)");


        ((ProgressBar) view).setProgress((i == 0 || VoteState.optionCount == 0)?0:(int)((i / (float) VoteState.optionCount) * 100));
        View view2 = baseViewHolder.getView(ResourceIds.id_vote_result_item_num);
        Intrinsics.checkNotNullExpressionValue((Object) view2, "getView<TextView>(R.id.id_vote_result_item_num)");

        // The label repeats the same truncated percentage, so 3 of 8 reads "3人(37%)", and with
        // optionCount 0 it reads "3人(0%)".
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(i));
        sb.append("人(");
        sb.append(VoteState.optionCount!=0?((int)((i / (float)VoteState.optionCount) * 100)):0);
        sb.append("%)");
        ((TextView) view2).setText(sb.toString());
        // Rows 0 to 4 get the A to E tip icons by layout position, and any later row leaves the
        // icon view unchanged.
        switch (baseViewHolder.getLayoutPosition()) {
            case 0:
                ((ImageView) baseViewHolder.getView(ResourceIds.id_vote_result_item_icon)).setImageResource(DrawableRes2.a_tip);
                return;
            case 1:
                ((ImageView) baseViewHolder.getView(ResourceIds.id_vote_result_item_icon)).setImageResource(DrawableRes2.b_tip);
                return;
            case 2:
                ((ImageView) baseViewHolder.getView(ResourceIds.id_vote_result_item_icon)).setImageResource(DrawableRes2.c_tip);
                return;
            case 3:
                ((ImageView) baseViewHolder.getView(ResourceIds.id_vote_result_item_icon)).setImageResource(DrawableRes2.d_tip);
                return;
            case 4:
                ((ImageView) baseViewHolder.getView(ResourceIds.id_vote_result_item_icon)).setImageResource(DrawableRes2.e_tip);
                return;
            default:
                return;
        }
    }
}
