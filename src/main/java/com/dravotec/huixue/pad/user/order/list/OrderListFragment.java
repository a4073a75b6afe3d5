/*
 * A tabbed order list: a ViewPager of four RealOrderListFragment pages, one per order type,
 * sharing one pull-to-refresh layout. The adapter records each page it instantiates by position,
 * and a tab listener tracks currentPosition. The refresh listener combines the two to refresh only
 * the selected page. The view also owns the static countdown timer in OrderTimerHelper, replaced
 * with a fresh one-second timer in onCreateView and cancelled in onDestroyView. The
 * RefreshDelegate methods switch the refresh layout's enabled and spinning state.
 */
package com.dravotec.huixue.pad.user.order.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotec.huixue.library.base.mvp.BaseFragment;
import com.dravotec.huixue.library.widget.ContentSwipeRefreshLayout;
import com.dravotec.huixue.pad.user.order.list.helper.OrderTimerHelper;
import com.dravotec.huixue.pad.user.order.list.helper.OrderTimerStartTask;
import com.dravotec.huixue.pad.user.order.list.realview.RealOrderListFragment;
import android.support.design.widget.TabLayout;

import app.ui.ids.LayoutRes2;
import app.ui.ids.ViewIds;
import lib.mvp.RefreshDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListFragment extends BaseFragment implements RefreshDelegate {
    public static final Companion Companion = new Companion(null);
    /**
     * Index of the selected tab. It starts at 0, the first tab, and changes only through the tab
     * listener.
     */
    public int currentPosition;
    public HashMap cachedViews;
    /**
     * Pages keyed by position. An entry is absent until the adapter has instantiated that page.
     */
    public final SparseArray<RealOrderListFragment> fragments = new SparseArray<>(4);
    /**
     * Titles in page order; their count sets the number of pages.
     */
    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"全部", "待支付", "已支付", "已取消"});

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final OrderListFragment create() {
            return new OrderListFragment();
        }
    }

    public final class TabPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return OrderListFragment.this.tabTitles.size();
        }

        @Override
        public Fragment getItem(int i) {
            RealOrderListFragment.Companion factory = RealOrderListFragment.Companion;
            // Maps the tab position to the order type shown on that page.
            int i2 = 3;
            // Positions 0 to 3 give types 1, 2, 3 and 4. Position 2 matches no branch and keeps
            // the starting 3, and any position above 3 falls back to 1.
            if (i == 0) {
                i2 = 1;
            } else if (i == 1) {
                i2 = 2;
            } else if (i != 2) {
                i2 = i != 3 ? 1 : 4;
            }
            return factory.newInstance(i2);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return (CharSequence) OrderListFragment.this.tabTitles.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            if (viewGroup == null) {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                throw null;
            }
            Object instantiateItem = super.instantiateItem(viewGroup, i);
            Intrinsics.checkNotNullExpressionValue(instantiateItem, "super.instantiateItem(container, position)");
            // The cast assumes every page is a RealOrderListFragment; getItem only ever builds
            // those.
            OrderListFragment.this.fragments.put(i, (RealOrderListFragment) instantiateItem);
            return instantiateItem;
        }

        public TabPagerAdapter() {
            super(OrderListFragment.this.getChildFragmentManager());
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // With no root view, before onCreateView or after the view is destroyed, null is returned
        // and nothing is cached.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void enableRefresh(boolean z) {
        // refreshView must exist in the inflated layout, or the check throws NullPointerException.
        ContentSwipeRefreshLayout upDownRefreshLayout = (ContentSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refreshView);
        Intrinsics.checkNotNullExpressionValue((Object) upDownRefreshLayout, "refreshView");
        upDownRefreshLayout.setEnabled(z);
    }

    @Override
    public void finishRefresh() {
        ContentSwipeRefreshLayout contentSwipeRefreshLayout = (ContentSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refreshView);
        Intrinsics.checkNotNullExpressionValue((Object) contentSwipeRefreshLayout, "refreshView");
        contentSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((ContentSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refreshView)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The page under the selected tab is refreshed. If it has not been instantiated
                // yet, the lookup is null and the pull calls nothing.
                RealOrderListFragment valueAt = OrderListFragment.this.fragments.get(OrderListFragment.this.currentPosition);
                if (valueAt != null) {
                    valueAt.refresh();
                }
            }
        });
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(ViewIds.viewpager);
        Intrinsics.checkNotNullExpressionValue((Object) viewPager, "viewpager");
        // With four pages, a limit of 3 keeps every created page alive, so entries in fragments
        // stay in use while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(ViewIds.viewpager);
        Intrinsics.checkNotNullExpressionValue((Object) viewPager2, "viewpager");
        viewPager2.setAdapter(new TabPagerAdapter());
        ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).setupWithViewPager((ViewPager) _$_findCachedViewById(ViewIds.viewpager));
        ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // Storing the position lets the refresh listener target the visible page.
                    OrderListFragment.this.currentPosition = tab.getPosition();
                } else {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    throw null;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer lives in a static field, so it is cancelled here or it would keep ticking
        // after the view is gone.
        OrderTimerHelper.INSTANCE.cancelTimer();
        // Clearing the cache stops views from the destroyed layout being returned once a new view
        // is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void showRefresh() {
        ContentSwipeRefreshLayout contentSwipeRefreshLayout = (ContentSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refreshView);
        Intrinsics.checkNotNullExpressionValue((Object) contentSwipeRefreshLayout, "refreshView");
        contentSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Any timer left from an earlier view is cancelled before its static field is
            // replaced, so recreating the view does not leave two countdowns running.
            OrderTimerHelper.INSTANCE.cancelTimer();
            OrderTimerHelper.timer = new Timer();
            OrderTimerHelper.CountdownTask countdownTask = new OrderTimerHelper.CountdownTask(OrderTimerStartTask.INSTANCE);
            Timer timer = OrderTimerHelper.timer;
            if (timer != null) {
                // The first tick runs at once, then every 1000 ms; the layout is inflated only
                // after scheduling.
                timer.schedule(countdownTask, 0L, 1000L);
                return layoutInflater.inflate(LayoutRes2.fragment_order_list, viewGroup, false);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // A null inflater throws NullPointerException naming "inflater".
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
