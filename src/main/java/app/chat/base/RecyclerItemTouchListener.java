/*
 * Touch listener that turns raw RecyclerView touches into item callbacks. A GestureDetectorCompat
 * reports single taps and long presses on the child under the finger to the ItemClickListener.
 * onInterceptTouchEvent also reports press and release of the child hit on ACTION_DOWN. Every
 * intercepted event is fed to the detector, and interception always returns false, so the
 * RecyclerView keeps handling scrolling.
 */
package app.chat.base;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
	public RecyclerView       recyclerView;
	public ItemClickListener  listener;
	public GestureDetectorCompat gestureDetector;
	public View lastTouchedView;
	public View pressedView = null;
	
	public RecyclerItemTouchListener(RecyclerView rv, ItemClickListener l) {
		recyclerView     = rv;
		listener         = l;
		gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
				if (childView != null && listener != null) {
					listener.onItemClick(recyclerView.getChildViewHolder(childView));
				}
				lastTouchedView = childView;
				return true;
			}
			
			@Override
			public void onLongPress(MotionEvent e) {
				View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
				if (childView != null && listener != null) {
					listener.onItemLongClick(recyclerView.getChildViewHolder(childView));
				}
			}
		});
	}
	
	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		gestureDetector.onTouchEvent(e);
	}
	
	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		if(e.getAction() == MotionEvent.ACTION_UP){
			// The child found on ACTION_DOWN is kept so the release goes to the same holder even
			// if the finger moved. The press and release callbacks require the listener to be a
			// SimpleItemClickListener, because it is cast without a check.
			if(pressedView != null){
				if(listener != null){
					RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(pressedView);
					((SimpleItemClickListener)listener).onTouchUp(holder);
					pressedView = null;
				}
			}
		}
		
		if(e.getAction() == MotionEvent.ACTION_DOWN){
			pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if(pressedView != null){
				if(listener != null){
					RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(pressedView);
					((SimpleItemClickListener)listener).onTouchDown(holder);
				}
			}
		}
		
		gestureDetector.onTouchEvent(e);
		return false;
	}
}
