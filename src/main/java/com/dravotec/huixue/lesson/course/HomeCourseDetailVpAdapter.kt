/*
 * Backs a three-page course pager of course introduction, course outline and teacher introduction.
 * Titles and fragments are two lazily built lists, each built once per adapter and indexed by the
 * same page position. getCount is fixed at 3 to match both lists, so any position above 2 fails on
 * list access.
 */
package com.dravotec.huixue.lesson.course

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import app.course.StringIds
import com.dravotec.huixue.lesson.course.courseIntro.CourseIntroFragment
import com.dravotec.huixue.lesson.course.courseOutline.CourseOutlineFragment
import com.dravotec.huixue.lesson.course.teacherIntro.TeacherIntroFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment

class HomeCourseDetailVpAdapter(fm : FragmentManager, context: Context) : FragmentPagerAdapter(fm) {

    private val titles: List<String> by lazy {
        listOf(
                context.getString(StringIds.course_introduction),
                context.getString(StringIds.course_outline),
                context.getString(StringIds.teacher_introduction)
        )
    }

    /**
     * Each fragment is created once per adapter and returned again on every getItem call for its
     * position.
     */
    val fragments : List<BaseFragment> by lazy {
        listOf(
                CourseIntroFragment.newInstance(),
                CourseOutlineFragment.newInstance(),
                TeacherIntroFragment.newInstance()
        )
    }

    override fun getItem(position: Int): Fragment? = fragments[position]

    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
