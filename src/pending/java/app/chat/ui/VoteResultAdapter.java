/*
 * Adapter showing one row per vote option, each with an icon, a count line and a progress bar.
 * onBindViewHolder reads a VoteResult.Statisic for the position. It sets the bar to the item's
 * percent and the text to the count followed by the percent in parentheses, then picks the option
 * icon by index.
 */
package app.chat.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bokecc.sskt.base.bean.VoteResult;

import app.chat.base.BaseRecyclerAdapter;
import app.ids.DrawableRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;

public class VoteResultAdapter extends BaseRecyclerAdapter {
	
	public VoteResultAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getItemLayoutId(int viewType) {
		return LayoutRes2.vote_result_item;
	}
	
	@Override
	public BaseViewHolder2 createViewHolder(View itemView, int viewType) {
		return new VoteResultHolder(itemView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		VoteResultHolder h = (VoteResultHolder) holder;
		VoteResult.Statisic item = (VoteResult.Statisic) items.get(position);
		int percent = Integer.valueOf(item.getPercent());
		h.progress.setProgress(percent);
		h.count.setText(item.getCount() + "人("+item.getPercent()+"%)");
		switch (item.getOption()) {
			case 0:
				// With exactly two items, options 0 and 1 use r_tip and w_tip instead of a_tip and
				// b_tip. Options 2 to 4 have fixed icons. Any other option value sets no image, so
				// a recycled row keeps the icon it showed before.
				h.icon.setImageResource(items.size() == 2 ? DrawableRes2.r_tip : DrawableRes2.a_tip);
				break;
			case 1:
				h.icon.setImageResource(items.size() == 2 ? DrawableRes2.w_tip : DrawableRes2.b_tip);
				break;
			case 2:
				h.icon.setImageResource(DrawableRes2.c_tip);
				break;
			case 3:
				h.icon.setImageResource(DrawableRes2.d_tip);
				break;
			case 4:
				h.icon.setImageResource(DrawableRes2.e_tip);
				break;
		}
	}
	
	public final class VoteResultHolder extends BaseViewHolder2 {
		
		public ImageView icon;
		public TextView  count;
		public ProgressBar progress;
		
		public VoteResultHolder(View itemView) {
			super(itemView);
			this.icon = (ImageView) itemView.findViewById(ResourceIds.id_vote_result_item_icon);
			this.count = (TextView) itemView.findViewById(ResourceIds.id_vote_result_item_num);
			this.progress = (ProgressBar) itemView.findViewById(ResourceIds.id_vote_result_item_pb);
			
		}
	}
}
