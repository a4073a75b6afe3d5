/*
 * Shows a teacher's profile and, when one is given, an assistant's avatar and name; with no
 * profile it shows an empty page instead. showTeacherIntro fills views found through a
 * per-fragment map keyed by view id, so it needs the view from onCreateView to exist. Each
 * optional section is a Group whose visibility depends on whether its data is present. The map is
 * cleared in onDestroyView, so a recreated view is searched again.
 */
package com.dravotec.huixue.lesson.course.teacherIntro;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotec.huixue.library.base.mvp.BaseFragment;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherIntro;
import com.dravotec.huixue.library.widget.page.HxPage1A;

import app.course.LayoutRes2;
import app.course.ViewIds;
import app.replay.ui.toast.CommonUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 教师介绍
 */
public final class TeacherIntroFragment extends BaseFragment {

    /**
     * Shared factory instance that the static newInstance delegates to.
     */
    public static final Factory Companion = new Factory(null);

    public HashMap _$_findViewCache;

    /**
     * 教师简介
     */
    public final void showTeacherIntro(CourseDetailTeacherIntro courseDetailTeacherIntro, CourseDetailTeacherInfo detailTeacherInfo) {
        // A null profile hides the main layout and shows the empty view. A non-null profile does
        // the reverse and then fills each section in turn.
        if (courseDetailTeacherIntro != null) {
            ConstraintLayout mainView = (ConstraintLayout) _$_findCachedViewById(ViewIds.constraintLayout);
            mainView.setVisibility(View.VISIBLE);
            HxPage1A emptyView = (HxPage1A) _$_findCachedViewById(ViewIds.emptyView);
            emptyView.setVisibility(View.GONE);
            ImageView headIv = (ImageView) _$_findCachedViewById(ViewIds.teacherHeadImg);
            CommonUtils.showCircleImage(headIv, courseDetailTeacherIntro.getAvatar());
            TextView nameTv = (TextView) _$_findCachedViewById(ViewIds.teacherNameTv);
            nameTv.setText(courseDetailTeacherIntro.getName());
            TextView hourTv = (TextView) _$_findCachedViewById(ViewIds.teacherHourTv);
            hourTv.setText(courseDetailTeacherIntro.getTeachingTimeString());

            // The grade and subject group is shown only when the subject list is non-empty. The
            // text shown comes from getGradeSubject, not from that list.
            if (courseDetailTeacherIntro.getSubjects().isEmpty()) {
                Group gradeGroup = (Group) _$_findCachedViewById(ViewIds.gradeGroup);
                gradeGroup.setVisibility(View.GONE);
            } else {
                Group gradeGroup = (Group) _$_findCachedViewById(ViewIds.gradeGroup);
                gradeGroup.setVisibility(View.VISIBLE);
                TextView detailTv = (TextView) _$_findCachedViewById(ViewIds.gradleSubjectDetailTv);
                detailTv.setText(courseDetailTeacherIntro.getGradeSubject());
            }

            String teachingExp = courseDetailTeacherIntro.getTeachingExp();
            // An empty experience string hides the whole group, so the label and its detail
            // disappear together instead of leaving a blank detail.
            if (teachingExp.length() == 0) {
                Group experienceGroup = (Group) _$_findCachedViewById(ViewIds.experienceGroup);
                experienceGroup.setVisibility(View.GONE);
            } else {
                Group experienceGroup = (Group) _$_findCachedViewById(ViewIds.experienceGroup);
                experienceGroup.setVisibility(View.VISIBLE);
                TextView detailTv = (TextView) _$_findCachedViewById(ViewIds.teachingExperienceDetailTv);
                detailTv.setText(courseDetailTeacherIntro.getTeachingExp());
            }

            String introdution = courseDetailTeacherIntro.getSelfIntro();
            // The self-introduction section follows the same rule: an empty string hides its
            // group, and any other value is shown in full.
            if (introdution.length() == 0) {
                Group introGroup = (Group) _$_findCachedViewById(ViewIds.selfIntroGroup);
                introGroup.setVisibility(View.GONE);
            } else {
                Group introGroup = (Group) _$_findCachedViewById(ViewIds.selfIntroGroup);
                introGroup.setVisibility(View.VISIBLE);
                TextView detailTv = (TextView) _$_findCachedViewById(ViewIds.selfIntroDetailTv);
                detailTv.setText(courseDetailTeacherIntro.getSelfIntro());
            }

            // The second argument is optional. Null hides the assistant group; otherwise the
            // assistant's avatar and live teacher name are shown.
            if (detailTeacherInfo == null) {
                Group teachAssistantGroup = (Group) _$_findCachedViewById(ViewIds.teachAssistantGroup);
                teachAssistantGroup.setVisibility(View.GONE);
            } else {
                Group teachAssistantGroup = (Group) _$_findCachedViewById(ViewIds.teachAssistantGroup);
                teachAssistantGroup.setVisibility(View.VISIBLE);
                ImageView assistantHeadIv = (ImageView) _$_findCachedViewById(ViewIds.teachAssistantHeadImg);
                CommonUtils.showCircleImage(assistantHeadIv, detailTeacherInfo.getAvatar());
                TextView assistantNameTv = (TextView) _$_findCachedViewById(ViewIds.teachAssistantNameTv);
                assistantNameTv.setText(detailTeacherInfo.getLiveTeacherName());
            }
        } else {
            // Only the two top-level views change here. The groups inside the hidden layout keep
            // whatever visibility an earlier call gave them.
            ConstraintLayout mainView = (ConstraintLayout) _$_findCachedViewById(ViewIds.constraintLayout);
            mainView.setVisibility(View.GONE);
            HxPage1A emptyView = (HxPage1A) _$_findCachedViewById(ViewIds.emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view itself.
        return inflater.inflate(LayoutRes2.fragment_teacher_intro, container, false);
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
        // Dropping the cached views after the view is destroyed means the next view is searched
        // afresh, instead of reusing views from the old one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        // On a miss with a root view, the found view is stored; it may be null if the id is not in
        // the layout. Without a root view, null is returned and nothing is cached.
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

    public static TeacherIntroFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Factory {
        public final TeacherIntroFragment newInstance() {
            return new TeacherIntroFragment();
        }

        /**
         * The marker argument is not used; Companion passes null.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
