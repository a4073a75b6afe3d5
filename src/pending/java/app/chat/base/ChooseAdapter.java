/*
 * Adapter listing text choices, one TextView row each. onBindViewHolder colors the row at
 * selectedPosition with selectedColor and every other row with the primary color, then shows the
 * item's text.
 */
package app.chat.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.ids.ColorRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;

public class ChooseAdapter extends BaseRecyclerAdapter {
	/**
	 * A value of -1 matches no position, so nothing is highlighted until a caller sets one;
	 * changing the field does not by itself rebind any rows.
	 */
	public int selectedPosition = -1;
	public int selectedColor;
	
	public ChooseAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getItemLayoutId(int viewType) {
		return LayoutRes2.choose_item_layout;
	}
	
	@Override
	public BaseViewHolder2 createViewHolder(View itemView, int viewType) {
		return new ChooseHolder(itemView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ChooseHolder chooseHolder = (ChooseHolder) holder;
		if(selectedPosition == position){
			chooseHolder.tip.setTextColor(selectedColor);
		}else{
			chooseHolder.tip.setTextColor(context.getResources().getColor(ColorRes2.colorPrimary));
		}
		// Items are cast to CharSequence, so the list must hold strings or other CharSequence
		// values.
		chooseHolder.tip.setText((CharSequence) items.get(position));
	}
	
	public final class ChooseHolder extends BaseViewHolder2 {
		public TextView tip;
		public ChooseHolder(View itemView) {
			super(itemView);
			this.tip = (TextView) itemView.findViewById(ResourceIds.id_choose_tip);
		}
	}
	
}
