/*
 * Abstract RecyclerView adapter that keeps its rows in a public list and leaves the layouts and
 * holders to subclasses. onCreateViewHolder inflates the layout a subclass names for the view type
 * and passes the view to that subclass's createViewHolder, while binding stays with each subclass.
 * The set methods replace one element and notify only that position.
 */
package app.chat.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder2,T>
		extends RecyclerView.Adapter {
	
	public List<T> items ;
	public Context context;
	
	public BaseRecyclerAdapter(Context context) {
		this.context = context;
		items = new ArrayList<>();
	}
	
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is inflated with attachToRoot false, so RecyclerView attaches the row itself
		// while the parent still supplies its layout params.
		return createViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(viewType),
				parent, false), viewType);
	}
	
	public abstract int getItemLayoutId(int viewType);
	public abstract VH createViewHolder(View itemView, int viewType);
	
	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}
	
	public void setItemWithPayload(int position,T data,Object payload){
		items.set(position,data);
		notifyItemChanged(position,payload);
		
	}
	public void setItem(int position,T data){
		items.set(position,data);
		notifyItemChanged(position,null);
		
	}
	
	
	public static class BaseViewHolder2 extends RecyclerView.ViewHolder {
		public BaseViewHolder2(View itemView) {
			super(itemView);
		}
	}
}
