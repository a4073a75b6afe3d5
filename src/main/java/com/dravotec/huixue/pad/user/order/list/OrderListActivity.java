/*
 * Opens the order list. It colours the status bar, inflates the list layout, and adds an
 * OrderListFragment to the container unless the fragment manager already holds one from an earlier
 * instance. Views found by id are kept in a lazily created map.
 */
package com.dravotec.huixue.pad.user.order.list;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.dravotec.huixue.library.base.mvp.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.replay.ui.toast.CommonUtils;
import app.ui.ids.ColorRes2;
import app.ui.ids.LayoutRes2;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/hx_user/orderListActivity")
public final class OrderListActivity extends BaseActivity {
    public HashMap cachedViews9;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews9;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews9 == null) {
            this.cachedViews9 = new HashMap();
        }
        // A cached null cannot be told apart from an absent key, so ids that found no view are
        // searched again on each call.
        View view = (View) this.cachedViews9.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.cachedViews9.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int color = ContextCompat.getColor(this, ColorRes2.c01);
        // The status bar colour call needs API 21, so this block, including the flag changes, is
        // skipped on older versions.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().clearFlags(67108864);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue((Object) window, "activity.window");
            window.setStatusBarColor(color);
        }
        setContentView(LayoutRes2.activity_order_list);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue((Object) supportFragmentManager, "supportFragmentManager");
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue((Object) fragments, "supportFragmentManager.fragments");
        // Collects every OrderListFragment already in the manager. An empty result is the only way
        // a new fragment is added, so recreation keeps a single list.
        ArrayList arrayList = new ArrayList();
        for (Fragment t : fragments) {
            if (t instanceof OrderListFragment) {
                arrayList.add(t);
            }
        }
        if (((OrderListFragment) CollectionsKt.firstOrNull((List) arrayList)) == null) {
            CommonUtils.addFragment(this, OrderListFragment.Companion.create(), ViewIds.container, "OrderListFragment");
        }
    }
}
