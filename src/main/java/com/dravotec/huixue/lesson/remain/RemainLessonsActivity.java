/*
 * Shows remaining lessons as two swipeable tabs, one-on-one first and class lessons second,
 * reachable through the router path. onCreate tints the status bar and reuses any tab fragments
 * the FragmentManager already holds, creating new ones only when none exist. It fills fragmentList
 * in tab order and binds it through TabPagerAdapter to the view pager and tab layout. Views are
 * looked up once and cached by id in viewCache24.
 */
package com.dravotec.huixue.lesson.remain;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.dravotec.huixue.lesson.remain.classlesson.RemainClassLessonsFragment;
import com.dravotec.huixue.lesson.remain.oneonelesson.RemainOneoneLessonsFragment;
import com.dravotec.huixue.library.base.mvp.BaseActivity;
import com.allalix.calendar.widget.HackyViewPager;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.support.design.widget.TabLayout;

import app.course.ColorIds;
import app.course.LayoutRes2;
import app.course.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/hx_lesson/remainLessonsActivity")
public final class RemainLessonsActivity extends BaseActivity {
    /**
     * Id-to-View cache filled lazily by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap viewCache24;
    public final ArrayList<Fragment> fragmentList = new ArrayList<>(2);
    /**
     * Titles are matched to fragmentList by index, so both lists must keep the same order and
     * length.
     */
    public final ArrayList<String> titleList = CollectionsKt.arrayListOf("1对1", "班课");

    /**
     * Reads the outer activity's lists on every call, so it reflects fragmentList as filled in
     * onCreate.
     */
    final public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (fragmentManager == null) {
                Intrinsics.checkNotNullParameter(fragmentManager, "fm");
                throw null;
            }
        }

        @Override
        public Fragment getItem(int i) {
            // Position i is 0 or 1 here, because getCount limits the pager to the two entries.
            Object obj = getFragmentList().get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "fragmentList[position]");
            return (Fragment) obj;
        }

        @Override
        public int getCount() {
            return getFragmentList().size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return (CharSequence) getTitleList().get(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int color = ContextCompat.getColor(this, ColorIds.c01);
        // On API 21 and above, the window flags are adjusted and the status bar gets color c01;
        // older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().clearFlags(67108864);
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            window.setStatusBarColor(color);
        }
        setContentView(LayoutRes2.activity_remain_lessons);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // After recreation the FragmentManager may already hold restored tab fragments; the first
        // RemainClassLessonsFragment found is reused, and a new one is made only when none exists.
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragments, "supportFragmentManager.fragments");
        ArrayList arrayList = new ArrayList();
        for (Object obj : fragments) {
            if (obj instanceof RemainClassLessonsFragment) {
                arrayList.add(obj);
            }
        }
        RemainClassLessonsFragment remainClassLessonsFragment = (RemainClassLessonsFragment) CollectionsKt.firstOrNull(arrayList);
        if (remainClassLessonsFragment == null) {
            remainClassLessonsFragment = new RemainClassLessonsFragment();
        }
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager2, "supportFragmentManager");
        List<Fragment> fragments2 = supportFragmentManager2.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragments2, "supportFragmentManager.fragments");
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : fragments2) {
            if (obj2 instanceof RemainOneoneLessonsFragment) {
                arrayList3.add(obj2);
            }
        }
        // Same lookup for the one-on-one fragment.
        RemainOneoneLessonsFragment remainOneoneLessonsFragment = (RemainOneoneLessonsFragment) CollectionsKt.firstOrNull(arrayList3);
        if (remainOneoneLessonsFragment == null) {
            remainOneoneLessonsFragment = new RemainOneoneLessonsFragment();
        }
        // The list is cleared before adding, so it holds exactly these two: index 0 one-on-one and
        // index 1 class lessons, matching titleList.
        this.fragmentList.clear();
        this.fragmentList.add(remainOneoneLessonsFragment);
        this.fragmentList.add(remainClassLessonsFragment);
        FragmentManager supportFragmentManager3 = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager3, "supportFragmentManager");
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(supportFragmentManager3);
        HackyViewPager hackyViewPager = (HackyViewPager) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(hackyViewPager, "viewPager");
        // setupWithViewPager then builds the tabs from the adapter's page titles.
        hackyViewPager.setAdapter(tabPagerAdapter);
        ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).setupWithViewPager((HackyViewPager) _$_findCachedViewById(ViewIds.viewPager));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache24;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache24 == null) {
            this.viewCache24 = new HashMap();
        }
        View view = (View) this.viewCache24.get(Integer.valueOf(i));
        // A null result is stored too, but since get returns null for it, the next call looks the
        // view up again.
        if (view == null) {
            view = findViewById(i);
            this.viewCache24.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final ArrayList<Fragment> getFragmentList() {
        return this.fragmentList;
    }

    public final ArrayList<String> getTitleList() {
        return this.titleList;
    }
}
