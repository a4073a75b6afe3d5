/*
 * Routes refresh-control calls to one SwipeRefreshLayout: enableRefresh toggles whether
 * pull-to-refresh is allowed, and showRefresh and finishRefresh turn the spinner on and off.
 */
package app.mvp.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import lib.mvp.RefreshDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshHelper implements RefreshDelegate {
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            this.refreshLayout = swipeRefreshLayout;
        } else {
            // A null layout is rejected here because checkParameterIsNotNull throws, so the throw
            // null below is never reached.
            Intrinsics.checkParameterIsNotNull(swipeRefreshLayout, "refreshLayout");
            throw null;
        }
    }

    @Override // lib.mvp.RefreshDelegate
    public void enableRefresh(boolean enabled) {
        this.refreshLayout.setEnabled(enabled);
    }

    @Override // lib.mvp.RefreshDelegate
    public void finishRefresh() {
        this.refreshLayout.setRefreshing(false);
    }

    @Override // lib.mvp.RefreshDelegate
    public void showRefresh() {
        this.refreshLayout.setRefreshing(true);
    }
}
