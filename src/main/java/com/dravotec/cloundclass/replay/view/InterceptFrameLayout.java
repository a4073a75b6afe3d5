/*
 * A frame layout that claims every touch gesture for itself, so none of its child views ever
 * receive touch events.
 */
package com.dravotec.cloundclass.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 拦截事件，不穿透
 */
public class InterceptFrameLayout extends FrameLayout {

    public InterceptFrameLayout(Context context) {
        super(context);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Returning true for every event, including ACTION_DOWN, routes the whole gesture to this
     * layout's own onTouchEvent and sends children ACTION_CANCEL instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

}
