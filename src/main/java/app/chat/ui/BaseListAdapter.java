/*
 * BaseRecyclerAdapter subtype that adds only a public int offset starting at 0 and inherits
 * everything else.
 */
package app.chat.ui;

import android.content.Context;

import app.chat.base.BaseRecyclerAdapter;

public abstract class BaseListAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder2,T>
		extends BaseRecyclerAdapter<VH,T> {
	
	public int offset = 0;
	
	public BaseListAdapter(Context context) {
		super(context);
	}
}
