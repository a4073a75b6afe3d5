/*
 * Item decoration that gives each item space on the left, right and bottom, and top space only at
 * adapter position 0. The gap between two items is therefore one space, not two.
 */
package app.chat.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
	
	public int space;
	
	public SpaceItemDecoration(int space) {
		this.space = space;
	}
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
							   RecyclerView.State state) {
		outRect.left = space;
		outRect.right = space;
		outRect.bottom = space;
		
		
		if (parent.getChildPosition(view) == 0){
			outRect.top = space;
		}

	}
}
