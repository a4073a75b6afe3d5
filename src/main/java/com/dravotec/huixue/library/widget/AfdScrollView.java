/*
 * NestedScrollView subclass that adds a ScrollListener type and a setter, while scroll change
 * handling defers entirely to the superclass. The two-argument constructor passes 0 as the default
 * style attribute.
 */
package com.dravotec.huixue.library.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public final class AfdScrollView extends NestedScrollView {

    public interface ScrollListener {
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

    public AfdScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // The listener is not stored
    public final void setScrollListener(ScrollListener scrollListener) {
    }

    public AfdScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
