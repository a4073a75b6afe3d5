/*
 * Item decoration that reserves room after each item of a linear list and draws a divider there.
 * It first draws the theme's listDivider drawable, then a solid rectangle in the given color over
 * it. The orientation is the direction of the divider line itself: VERTICAL puts a dividerSize
 * strip to the right of each child, and HORIZONTAL puts one below, inset by the start and end
 * offsets. getItemOffsets makes the room and onDraw paints into it.
 */
package app.chat.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
	public Paint paint;
	/**
	 * divider的实体，可以用图片填充
	 */
	public Drawable divider;
	public int orientation;

	/**
	 * divider的大小
	 */
	public int dividerSize = 1;
	public int startOffset = 0;
	public int endOffset = 0;

	/**
	 * 是否需要设置divider给最后一个item
	 */
	public int includeLastDivider = 0;

	public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

	public LinearDividerDecoration(Context context, int orientation, int dividerSize, int dividerColor, int startOffset, int endOffset, int includeLastDivider) {
		// Only the two LinearLayoutManager constants are accepted, and any other value throws.
		if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
			throw new IllegalArgumentException("请输入正确的参数！");
		}
		this.orientation = orientation;
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		divider = a.getDrawable(0);
		a.recycle();
		this.dividerSize = dividerSize;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(dividerColor);//divider所在的位置，用背景色填充
		paint.setStyle(Paint.Style.FILL);
		this.includeLastDivider = includeLastDivider;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (orientation == LinearLayoutManager.VERTICAL) {
			final int top = parent.getPaddingTop();
			final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
			final int childSize = parent.getChildCount();
			// This counts attached children, not adapter items, so with includeLastDivider at 0
			// the last visible child is skipped even when more items lie off screen.
			int itemSize = includeLastDivider == 0 ? childSize - 1 : childSize;
			for (int i = 0; i < itemSize; i++) {
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				final int left = child.getRight() + params.rightMargin;
				final int right = left + dividerSize;
				if (divider != null) {
					divider.setBounds(left, top, right, bottom);
					divider.draw(c);
				}
				if (paint != null) {
					// The color rectangle is drawn after the drawable, so an opaque dividerColor
					// hides the theme divider.
					c.drawRect(left, top, right, bottom, paint);
				}
			}
		} else {
			final int left = parent.getPaddingLeft();
			final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
			final int childSize = parent.getChildCount();
			int itemSize = includeLastDivider == 0 ? childSize - 1 : childSize;
			for (int i = 0; i < itemSize; i++) {
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				final int top = child.getBottom() + params.bottomMargin;
				final int bottom = top + dividerSize;
				if (divider != null) {
					divider.setBounds(left + startOffset, top, right - endOffset, bottom);
					divider.draw(c);
				}
				if (paint != null) {
					c.drawRect(left + startOffset, top, right - endOffset, bottom, paint);
				}
			}
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		if (orientation == LinearLayoutManager.HORIZONTAL) {
			// Every item gets the offset regardless of includeLastDivider, so the last item still
			// keeps an empty gap.
			outRect.set(0, 0, 0, dividerSize);
		} else {
			outRect.set(0, 0, dividerSize, 0);
		}
	}
}
