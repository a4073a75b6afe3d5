/*
 * Callback pair for taps and long presses, each reported with the holder of the touched item.
 */
package app.chat.base;

import android.support.v7.widget.RecyclerView;

public interface ItemClickListener {
	
	void onItemClick(RecyclerView.ViewHolder holder);
	
	void onItemLongClick(RecyclerView.ViewHolder holder);
}
