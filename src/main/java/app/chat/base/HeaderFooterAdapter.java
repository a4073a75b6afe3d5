/*
 * Adapter that wraps another adapter and places header views before its items and footer views
 * after them, each keyed by its view type. Positions fall into three bands: headers first, then
 * inner items shifted by the header count, then footers. Header and footer holders wrap the stored
 * view unchanged and are never bound, while everything else is delegated to the inner adapter with
 * the shifted position.
 */
package app.chat.base;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/*
	对RecyclerView.Adapter进行包装的adapter，可以在recyclerView中添加头和尾
	 */
	public RecyclerView.Adapter adapter;
	/**
	 * Keys serve directly as view types, so they must not collide with footer keys or the inner
	 * adapter's types; onCreateViewHolder checks headers, then footers, then falls back to the
	 * inner adapter.
	 */
	public SparseArrayCompat<View> headers = new SparseArrayCompat<>();
	public SparseArrayCompat<View> footers = new SparseArrayCompat<>();
	
	public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * 获得头的数量
	 *
	 * @return header的数量
	 */
	public int getHeaderCount() {
		return headers.size();
	}
	
	/**
	 * 获得尾的数量
	 *
	 * @return footer的数量
	 */
	public int getFooterCount() {
		return footers.size();
	}
	
	/**
	 * 获得内部adapter的itemCount
	 *
	 * @return 返回内部adapter的itemCount
	 */
	public final int getInnerItemCount() {
		return adapter.getItemCount();
	}
	
	@Override
	public int getItemCount() {
		return getHeaderCount() + getFooterCount() + getInnerItemCount();
	}
	
	@Override
	public int getItemViewType(int position) {
		// For example, with 2 headers and 5 inner items, position 1 is a header, position 4 maps
		// to inner position 2, and position 7 maps to footer index 0.
		if (position < getHeaderCount()) {
			//for header
			return headers.keyAt(position);
		} else if (position >= getHeaderCount() + getInnerItemCount()) {
			//for footer
			return footers.keyAt(position - getHeaderCount() - getInnerItemCount());
		} else {
			//for item
			return adapter.getItemViewType(position - getHeaderCount());
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (headers.get(viewType) != null) {
			return new WrapperViewHolder(
					parent.getContext(), headers.get(viewType));
		} else if (footers.get(viewType) != null) {
			return new WrapperViewHolder(
					parent.getContext(), footers.get(viewType));
		} else {
			return adapter.onCreateViewHolder(parent, viewType);
		}
	}
	
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (position < getHeaderCount()) {
			return;
		}
		
		if (position >= getHeaderCount() + getInnerItemCount()) {
			return;
		}
		adapter.onBindViewHolder(holder, position - getHeaderCount());
	}
	
	//移除footer
	public void removeFooter(int position) {
		if (position < 0 || position >= footers.size()) {
			throw new IllegalArgumentException("position error");
		} else {
			footers.removeAt(position);
		}
	}
}
