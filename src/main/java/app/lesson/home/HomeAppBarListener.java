/*
 * Allows pull-to-refresh on the home screen only while the app bar is fully expanded, which is a
 * vertical offset of zero or more. Collapsing produces negative offsets, which disable it.
 */
package app.lesson.home;

import android.support.design.widget.AppBarLayout;

import com.dravotec.huixue.lesson.chooselessons.HomeFragment;
import com.dravotec.huixue.library.widget.ContentSwipeRefreshLayout;

import app.lesson.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public HomeAppBarListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ContentSwipeRefreshLayout refreshView =
                (ContentSwipeRefreshLayout) fragment._$_findCachedViewById(
                        R.id.homeRefreshView);
        // The flag is stored even during a refresh so that HomeRefreshListener can apply it again
        // later. The layout's enabled state itself is left unchanged while a refresh is running.
        fragment.refreshEnabled = verticalOffset >= 0;
        Intrinsics.checkExpressionValueIsNotNull(refreshView, "refreshView");
        if (!refreshView.isRefreshing()) {
            refreshView.setEnabled(fragment.refreshEnabled);
        }
    }
}
