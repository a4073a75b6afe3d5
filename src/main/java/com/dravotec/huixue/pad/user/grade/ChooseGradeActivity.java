/*
 * Hosts the grade-choosing screen. It sets the activity layout and places a single
 * ChooseGradeFragment in the container, reusing one the fragment manager already holds. View
 * lookups are cached per id in a map created on first use.
 */
package com.dravotec.huixue.pad.user.grade;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dravotec.huixue.library.base.mvp.BaseActivity;

import app.replay.ui.toast.CommonUtils;
import app.ui.ids.LayoutRes2;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseGradeActivity extends BaseActivity {
    public HashMap cachedViews7;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews7;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews7 == null) {
            this.cachedViews7 = new HashMap();
        }
        // Only non-null views count as hits; an id that resolved to null is looked up again on
        // each call.
        View view = (View) this.cachedViews7.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.cachedViews7.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes2.activity_choose_grade);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue((Object) supportFragmentManager, "supportFragmentManager");
        // The fragment manager restores earlier fragments when the activity is recreated, so it is
        // searched first. Adding without this check would put a second ChooseGradeFragment in the
        // container.
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue((Object) fragments, "supportFragmentManager.fragments");
        ArrayList arrayList = new ArrayList();
        for (Fragment t : fragments) {
            if (t instanceof ChooseGradeFragment) {
                arrayList.add(t);
            }
        }
        // firstOrNull returns null for an empty list. That is the only case that creates and adds
        // a new fragment, under the tag "chooseGradeFragment".
        if (((ChooseGradeFragment) CollectionsKt.firstOrNull((List) arrayList)) == null) {
            CommonUtils.addFragment(this, ChooseGradeFragment.Companion.create(), ViewIds.container, "chooseGradeFragment");
        }
    }
}
