/*
 * ViewPager whose swiping can be switched off at runtime. While pagingEnabled is false, both touch
 * hooks return false without consulting ViewPager, so the pager neither steals nor handles touches
 * and the current page stays put. While it is true, both hooks defer to ViewPager. Both
 * constructors reject a null Context or AttributeSet before the superclass receives it, and they
 * start with paging on.
 */
package com.allalix.calendar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class HackyViewPager extends ViewPager {
    public boolean pagingEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev != null) {
            boolean z = false;
            try {
                if (this.pagingEnabled) {
                    if (super.onInterceptTouchEvent(ev)) {
                        z = true;
                    }
                }
                return z;
            } catch (IllegalArgumentException unused) {
                // An IllegalArgumentException raised inside ViewPager's interception is swallowed
                // and reported as not intercepted, so the touch passes on to child views.
                return false;
            }
        } else {
            // checkNotNullParameter throws here, naming the parameter, so the throw below is never
            // reached.
            Intrinsics.checkNotNullParameter(ev, "ev");
            throw null;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            // Short-circuit: when paging is disabled, ViewPager never sees the event, so it cannot
            // start a drag.
            return this.pagingEnabled && super.onTouchEvent(event);
        } else {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
    }

    // Null checks have to run before the super constructor call
    private static Context requireContext(Context context) {
        if (context != null) {
            return context;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
    }

    private static AttributeSet requireAttrs(AttributeSet attributeSet) {
        if (attributeSet != null) {
            return attributeSet;
        }
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        throw null;
    }

    public final void setPagingEnabled(boolean z) {
        this.pagingEnabled = z;
    }

    public HackyViewPager(Context context, AttributeSet attributeSet) {
        super(requireContext(context), requireAttrs(attributeSet));
        this.pagingEnabled = true;
    }

    public HackyViewPager(Context context) {
        super(requireContext(context));
        this.pagingEnabled = true;
    }
}
