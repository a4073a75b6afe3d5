/*
 * Handles a pull-to-refresh on the home screen by clearing the refresh-state flags, applying the
 * app-bar-derived enabled state again, and reloading the data.
 */
package app.lesson.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dravotec.huixue.lesson.chooselessons.HomeFragment;
import com.dravotec.huixue.library.widget.ContentSwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ContentSwipeRefreshLayout refreshView;
    public final HomeFragment fragment;

    public HomeRefreshListener(ContentSwipeRefreshLayout refreshView, HomeFragment fragment) {
        this.refreshView = refreshView;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Resets the first two entries of the fragment's refresh-state array before the reload
        // begins.
        fragment.getRefreshState()[0] = fragment.getRefreshState()[1] = false;
        refreshView.setEnabled(fragment.refreshEnabled);
        fragment.refreshData(false);
    }
}
