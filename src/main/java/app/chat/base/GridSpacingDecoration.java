/*
 * Item decoration that leaves a 5 dp gap next to grid cells and paints a strip under each visible
 * child. getItemOffsets reads the span count from a GridLayoutManager or
 * StaggeredGridLayoutManager and decides whether the position is in the last row. Last-row items
 * get a 5 dp right offset, and all other items get a 5 dp bottom offset. onDraw fills a 5 dp band
 * below each attached child with a transparent paint, so the gap shows whatever lies behind it.
 */
package app.chat.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import app.replay.ui.toast.CommonUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	
	public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
	
	public Paint paint;
	public Context context;
	
	public GridSpacingDecoration(Context context) {
		this.context = context;
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		a.getDrawable(0);
		a.recycle();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.TRANSPARENT);//divider所在的位置，用背景色填充
		paint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		// The value stays -1 for other layout managers, but those reach the final else branches,
		// so no modulo by spanCount is evaluated with it.
		int spanCount = -1;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		
		if (layoutManager instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		
		// This counts adapter items, not attached children, because the last-row tests compare
		// adapter positions.
		int childCount = parent.getAdapter().getItemCount();
		
		RecyclerView.LayoutManager layoutManager1 = parent.getLayoutManager();
		boolean isLastRow ;
		if (layoutManager1 instanceof GridLayoutManager) {
			// With 10 items and 3 spans, 10 - (9 % 3 + 1) = 9, so only position 9 is last row. With 9
			// items the threshold is 6, so positions 6 to 8 are last row.
			isLastRow = itemPosition >= childCount - ((childCount - 1) % spanCount + 1);
		} else if (layoutManager1 instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager1).getOrientation();
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				// For a vertical staggered grid with 10 items and 3 spans, 10 - 10 % 3 = 9, so
				// only position 9 counts; with 9 items the threshold is 9 and no position
				// qualifies.
				isLastRow = itemPosition >= childCount - childCount % spanCount;
			} else {
				// In a horizontal staggered grid, every spanCount-th position is treated as last:
				// with 3 spans that is positions 2, 5 and 8.
				isLastRow = (itemPosition + 1) % spanCount == 0;
			}
		}else{
			isLastRow = false;
		}
		
		if (isLastRow) {
			outRect.set(0, 0, CommonUtils.dpToPxTypedValue(context,5), 0);
		} else {
			boolean isLastColum ;
			RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
			if (layoutManager2 instanceof GridLayoutManager) {
				isLastColum = (itemPosition + 1) % spanCount == 0;
			} else if (layoutManager2 instanceof StaggeredGridLayoutManager) {
				int orientation = ((StaggeredGridLayoutManager) layoutManager2).getOrientation();
				if (orientation == StaggeredGridLayoutManager.VERTICAL) {
					isLastColum = (itemPosition + 1) % spanCount == 0;
				} else {
					isLastColum = itemPosition >= childCount - childCount % spanCount;
				}
			}else{
				isLastColum = false;
			}
			
			if (isLastColum) {
				outRect.set(0, 0, 0, CommonUtils.dpToPxTypedValue(context,5));
				
			} else {
				outRect.set(0, 0, 0, CommonUtils.dpToPxTypedValue(context,5));
			}
		}
	}
	
	
	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int childCount = parent.getChildCount();
		//取得要绘制的矩形的边界
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);

			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			final int left = child.getLeft() - params.leftMargin;
			// The band starts at the child's bottom edge and extends 5 dp past its right edge, so
			// it covers the corner where the two gaps meet.
			final int right = child.getRight() + params.rightMargin + CommonUtils.dpToPxTypedValue(context,5);
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + CommonUtils.dpToPxTypedValue(context,5);
			
			if (paint != null) {
				canvas.drawRect(left, top, right, bottom, paint);
			}
		}
	}
}
