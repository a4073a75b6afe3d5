/*
 * Forwards each swipe-to-refresh gesture to the Kotlin function given at construction and ignores
 * what it returns.
 */
package app.subject;

import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

public final class SubjectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Function0 onRefreshAction;

    public SubjectRefreshListener(Function0 onRefreshAction) {
        this.onRefreshAction = onRefreshAction;
    }

    @Override
    public final void onRefresh() {
        onRefreshAction.invoke();
    }
}
