/*
 * Shows a course's introduction as a list, or shows a scroll view instead when there is nothing to
 * list. onCreateView inflates the layout, and onActivityCreated then attaches an adapter that
 * starts with an empty list. showCourseIntro must run after that step, because it hands the new
 * data to that adapter. Views are looked up through a per-fragment map keyed by id, and the map is
 * cleared when the view is destroyed.
 */
package com.dravotec.huixue.lesson.course.courseIntro;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotec.huixue.library.base.mvp.BaseFragment;
import com.dravotec.huixue.library.data.repositories.entities.CourseIntroMultiItemEntity;

import app.course.LayoutRes2;
import app.course.ViewIds;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 课程介绍
 */
public final class CourseIntroFragment extends BaseFragment {

    /**
     * Shared factory instance that the static newInstance delegates to.
     */
    public static final Factory Companion = new Factory(null);

    public CourseIntroAdapter introAdapter;
    public HashMap _$_findViewCache;

    public final void showCourseIntro(List<CourseIntroMultiItemEntity> data) {
        // An empty list hides the list and shows the scroll view; a non-empty list does the
        // reverse. The adapter gets the data in both cases, so an empty list also clears any rows
        // shown before.
        if (data.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.courseIntroRv);
            recyclerView.setVisibility(View.GONE);
            NestedScrollView scrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scrollView);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.courseIntroRv);
            recyclerView.setVisibility(View.VISIBLE);
            NestedScrollView scrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scrollView);
            scrollView.setVisibility(View.GONE);
        }
        introAdapter.setNewData(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes2.fragment_course_intro, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with an empty list, so the list view has an adapter before any data
        // arrives.
        introAdapter = new CourseIntroAdapter(EmptyList.INSTANCE);

        RecyclerView rv = (RecyclerView) _$_findCachedViewById(ViewIds.courseIntroRv);
        rv.setAdapter(introAdapter);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map once the view is gone stops it from returning views of the destroyed
        // layout.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        // On a miss, the id is looked up in the fragment's root view and the result is stored. If
        // there is no root view, null is returned and nothing is cached.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

    public static CourseIntroFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Factory {
        public final CourseIntroFragment newInstance() {
            return new CourseIntroFragment();
        }

        /**
         * The marker argument is not used; Companion passes null.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
        }
    }

}
