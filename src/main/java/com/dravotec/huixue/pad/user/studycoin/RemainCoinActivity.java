/*
 * Shows the remaining study coin screen. onCreate colors the status bar, inflates a layout holding
 * a container, and adds a RemainCoinFragment under a tag only when none is already attached. View
 * lookups go through a per-activity map that is created on first use and emptied by the clear
 * method.
 */
package com.dravotec.huixue.pad.user.studycoin;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.dravotec.huixue.library.base.mvp.BaseActivity;

import app.ui.ids.ColorRes2;
import app.ui.ids.LayoutRes2;
import app.ui.ids.ViewIds;
import app.replay.ui.toast.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class RemainCoinActivity extends BaseActivity {
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int color = ContextCompat.getColor(this, ColorRes2.c01);
        // Below API 21 the window is left untouched and keeps its default status bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().clearFlags(67108864);
            Window window = getWindow();
            window.setStatusBarColor(color);
        }
        setContentView(LayoutRes2.activity_remain_coin);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Only instances of RemainCoinFragment are kept, so other fragments in the manager never
        // block the add below.
        Iterable fragments = supportFragmentManager.getFragments();
        ArrayList arrayList = new ArrayList();
        for (Object next : fragments) {
            if (next instanceof RemainCoinFragment) {
                arrayList.add(next);
            }
        }
        // Only add the fragment if it is not already restored
        RemainCoinFragment remainCoinFragment = (RemainCoinFragment) CollectionsKt.firstOrNull(arrayList);
        if (remainCoinFragment == null) {
            CommonUtils.addFragment(this, RemainCoinFragment.Companion.create(), ViewIds.container, "remainCoinFragment");
        }
    }
}
