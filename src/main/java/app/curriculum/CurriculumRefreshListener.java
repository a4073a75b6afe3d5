/*
 * Adapts a swipe-to-refresh gesture to a Kotlin no-argument function: each pull runs the stored
 * onRefreshAction, and its return value is ignored.
 */
package app.curriculum;

import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

/**
 * 一个关于下拉刷新的处理
 */
public final class CurriculumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Function0 onRefreshAction;

    public CurriculumRefreshListener(Function0 onRefreshAction) {
        this.onRefreshAction = onRefreshAction;
    }

    @Override
    public final void onRefresh() {
        onRefreshAction.invoke();
    }

}
