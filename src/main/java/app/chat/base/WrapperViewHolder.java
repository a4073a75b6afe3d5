/*
 * ViewHolder around an already built view, used by HeaderFooterAdapter for headers and footers;
 * the context argument is not kept.
 */
package app.chat.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class WrapperViewHolder extends RecyclerView.ViewHolder {
	public WrapperViewHolder(Context context, View itemView) {
		super(itemView);
		new SparseArray<View>();
	}
}
