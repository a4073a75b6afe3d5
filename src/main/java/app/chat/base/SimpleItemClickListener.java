/*
 * ItemClickListener base whose press, release and long-press hooks do nothing, leaving only
 * onItemClick to implement.
 */
package app.chat.base;

import android.support.v7.widget.RecyclerView;

public abstract class SimpleItemClickListener implements ItemClickListener {
	
	public void onTouchDown(RecyclerView.ViewHolder holder){}
	public void onTouchUp(RecyclerView.ViewHolder holder){}
	
	@Override
	public void onItemLongClick(RecyclerView.ViewHolder holder) {
	
	}
}
