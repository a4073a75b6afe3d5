/*
 * Binds one row of a ballot result list: each data item is a vote count. The row shows it as a
 * progress bar, as a "N票" label, and as the option's text prefixed with a letter. convert casts
 * the item to a Number and passes its int value to bindBallotItem. bindBallotItem takes both the
 * option text and the denominator from the shared VoteState, so VoteState.options must be filled
 * in row order before rows are bound.
 */
package com.dravotec.saas.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ids.ResourceIds;
import app.ids.LayoutRes2;
import app.classroom.VoteState;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 * <p>
 *     投票结果的适配器
 * </p>
 */

public final class VoteResultAdapter extends BaseQuickAdapter {

	public VoteResultAdapter() {
		super(LayoutRes2.yxcp_ballot_result_item);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Object item) {
		bindBallotItem(baseViewHolder, ((Number) item).intValue());
	}

	public void bindBallotItem(BaseViewHolder baseViewHolder, int i) {
		// A null holder is rejected by the Kotlin null check before any data is read.
		if (baseViewHolder == null) {
			Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
			throw null;
		}
		Collection data = getData();
		Intrinsics.checkNotNullExpressionValue(data, "data");
		// Nothing is bound while either the adapter data or VoteState.options is empty. Otherwise
		// options is indexed by the holder position, so it needs an entry for every row or the get
		// call fails.
		if (!data.isEmpty() && !(VoteState.options.isEmpty())) {
			Object obj = VoteState.options.get(baseViewHolder.getPosition());
			Intrinsics.checkNotNullExpressionValue(obj, "VoteHolder.mBallotContent[position]");
			String str = (String) obj;
			View view = baseViewHolder.getView(ResourceIds.id_ballot_result_item_pb);
			Intrinsics.checkNotNullExpressionValue(view, "getView<ProgressBar>(R.i\u2026id_ballot_result_item_pb)");


			// Both branches of the submitted test compute the same value: i as a percentage of
			// optionCount, or 0 when optionCount is 0. For example, 2 votes of 5 gives 40.0, and 1
			// of 3 gives 33.33, which shows as 33 after the int cast.
			float percentage = VoteState.submitted ?(VoteState.optionCount !=0
					?(100 * (i / (float) VoteState.optionCount))
					:0) : (VoteState.optionCount != 0 ?(100
					* (i / (float) VoteState.optionCount)):0);
			((ProgressBar) view).setProgress((int) percentage);
			// The count label is the raw vote number with the 票 suffix, for example "2票".
			View view2 = baseViewHolder.getView(ResourceIds.id_ballot_result);
			Intrinsics.checkNotNullExpressionValue(view2, "getView<TextView>(R.id.id_ballot_result)");
			((TextView) view2).setText(String.valueOf(i) + "票");
			// Positions 0 to 4 prefix the option text with A to E, as in " A: " followed by the
			// text. Later positions return without setting the option label.
			switch (baseViewHolder.getPosition()) {
				case 0:
					View view3 = baseViewHolder.getView(ResourceIds.id_ballot_result_item_num);
					Intrinsics.checkNotNullExpressionValue(view3, "getView<TextView>(R.id.id_ballot_result_item_num)");
					((TextView) view3).setText(" A: " + str);
					return;
				case 1:
					View view4 = baseViewHolder.getView(ResourceIds.id_ballot_result_item_num);
					Intrinsics.checkNotNullExpressionValue(view4, "getView<TextView>(R.id.id_ballot_result_item_num)");
					((TextView) view4).setText(" B: " + str);
					return;
				case 2:
					View view5 = baseViewHolder.getView(ResourceIds.id_ballot_result_item_num);
					Intrinsics.checkNotNullExpressionValue(view5, "getView<TextView>(R.id.id_ballot_result_item_num)");
					((TextView) view5).setText(" C: " + str);
					return;
				case 3:
					View view6 = baseViewHolder.getView(ResourceIds.id_ballot_result_item_num);
					Intrinsics.checkNotNullExpressionValue(view6, "getView<TextView>(R.id.id_ballot_result_item_num)");
					((TextView) view6).setText(" D: " + str);
					return;
				case 4:
					View view7 = baseViewHolder.getView(ResourceIds.id_ballot_result_item_num);
					Intrinsics.checkNotNullExpressionValue(view7, "getView<TextView>(R.id.id_ballot_result_item_num)");
					((TextView) view7).setText(" E: " + str);
					return;
				default:
					return;
			}
		}
	}
}
