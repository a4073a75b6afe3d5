// Stand-in for BubbleView (com.cpiz.android.bubbleview), not served by Maven Central:
// a popup holding a bubble layout, shown beside an anchor view with the bubble's arrow pointing at it.
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private final BubbleRelativeLayout bubbleView;

    public BubblePopupWindow(View contentView, BubbleRelativeLayout bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Whether a touch outside the bubble closes it. */
    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
    }

    /**
     * Shows the bubble margin pixels away from anchor, on the side the arrow points from: an Up arrow puts
     * the bubble below the anchor, Down above it, Left to its right, Right to its left (None: below, no arrow).
     */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int margin) {
        bubbleView.setArrowDirection(direction);
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View root = anchor.getRootView();
        int centerX = location[0] + anchor.getWidth() / 2, centerY = location[1] + anchor.getHeight() / 2;
        int x, y;
        switch (direction) {
            case Left: x = location[0] + anchor.getWidth() + margin; y = centerY - height / 2; break;
            case Right: x = location[0] - width - margin; y = centerY - height / 2; break;
            case Down: x = centerX - width / 2; y = location[1] - height - margin; break;
            default: x = centerX - width / 2; y = location[1] + anchor.getHeight() + margin; break;
        }
        x = Math.max(0, Math.min(x, root.getWidth() - width));
        y = Math.max(0, Math.min(y, root.getHeight() - height));
        boolean vertical = direction == BubbleStyle.ArrowDirection.Left || direction == BubbleStyle.ArrowDirection.Right;
        bubbleView.setArrowPosDelta(vertical ? centerY - (y + height / 2f) : centerX - (x + width / 2f));
        if (isShowing()) {
            update(x, y, -1, -1);
        } else {
            showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
        }
    }
}
