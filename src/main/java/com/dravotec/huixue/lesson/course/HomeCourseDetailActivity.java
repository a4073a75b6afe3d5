/*
 * A course detail screen that hosts a HomeCourseDetailFragment for the course id passed in the
 * KEY_COURSE_ID extra. The static start and Companion.start build that extra, and onCreate reads
 * it back. The fragment is created only on a fresh start, so after recreation the
 * FragmentManager's restored copy is used and no duplicate is stacked. The view-cache methods keep
 * an id-to-view map created on first use.
 */
package com.dravotec.huixue.lesson.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravotec.huixue.library.base.mvp.BaseActivity;

import com.dravotec.huixue.lesson.R;
import app.replay.ui.toast.CommonUtils;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeCourseDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String str;
            // A missing intent or extra becomes an empty string, so the fragment is always given a
            // non-null id.
            if (intent == null || (str = intent.getStringExtra("KEY_COURSE_ID")) == null) {
                str = "";
            }
            // The payment callback ignores its paymentId and returns Unit.
            CommonUtils.addFragment(this,
                    HomeCourseDetailFragment.Companion.newInstance(str, paymentId -> Unit.INSTANCE),
                    R.id.container, HomeCourseDetailFragment.class.getSimpleName());
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * A Java-friendly entry point that delegates to Companion.start.
     */
    public static void start(Context context, String id) {
        Companion.start(context, id);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Null context or id throws before anything is launched. The id travels as the
         * KEY_COURSE_ID extra that onCreate reads.
         */
        public final void start(Context context, String id) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (id == null) {
                Intrinsics.checkNotNullParameter(id, "courseId");
                throw null;
            }
            AnkoInternals.internalStartActivity(context, HomeCourseDetailActivity.class, new Pair[]{new Pair<>("KEY_COURSE_ID", id)});
        }
    }
}
