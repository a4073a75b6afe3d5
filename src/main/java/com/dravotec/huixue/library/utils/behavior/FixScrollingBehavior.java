/*
 * CoordinatorLayout behavior for a view that scrolls with an AppBarLayout. On top of the usual
 * positioning, it sets the view's bottom padding to however much of the app bar can still scroll
 * away.
 */
package com.dravotec.huixue.library.utils.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Cached from the first dependency seen. That dependency must be an AppBarLayout, or the cast
     * fails.
     */
    public AppBarLayout appBar;

    public FixScrollingBehavior() {
    }

    public FixScrollingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View dependency) {
        boolean paddingChanged;
        if (this.appBar == null) {
            this.appBar = (AppBarLayout) dependency;
        }
        boolean onDependentViewChanged = super.onDependentViewChanged(coordinatorLayout, view, dependency);
        AppBarLayout appBarLayout = this.appBar;
        // Keep the bottom padding equal to the part of the app bar that can still scroll
        int totalScrollRange = appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
        if (totalScrollRange != view.getPaddingBottom()) {
            paddingChanged = true;
        } else {
            paddingChanged = false;
        }
        // Layout is requested only when the padding actually differs, which avoids a relayout on
        // every dependency change.
        if (paddingChanged) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), totalScrollRange);
            view.requestLayout();
        }
        // Reports a change when either the padding was updated or the superclass moved the view.
        if (paddingChanged || onDependentViewChanged) {
            return true;
        }
        return false;
    }
}
