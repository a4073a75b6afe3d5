/*
 * Shows remaining lessons in two tabbed pages, one-on-one and class lessons, inside a view pager.
 * The click handler passed to newInstance is stored in the companion and shared by every instance,
 * and the class-lessons page reads it through getOnItemClick at click time. onActivityCreated
 * reuses child fragments the child manager already holds, refills fragmentList in the order of
 * titleList, and binds the pager adapter, which reads both lists by position.
 */
package com.dravotec.huixue.lesson.remain

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dravotec.huixue.lesson.remain.classlesson.RemainClassLessonsFragment
import com.dravotec.huixue.lesson.remain.oneonelesson.RemainOneoneLessonsFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.allalix.calendar.widget.HackyViewPager
import android.support.design.widget.TabLayout
import com.allalix.yxdnaui.YxTitleBar1b

import app.course.LayoutRes2
import app.course.ViewIds

@ContainerOptions(CacheImplementation.NO_CACHE)
class RemainLessonsPadFragment : BaseFragment() {

    /**
     * Index i here pairs with titleList[i]; onActivityCreated fills it with exactly two pages.
     */
    val fragmentList: ArrayList<Fragment> = ArrayList(2)
    val titleList = arrayListOf("1对1", "班课")

    companion object {

        // Static, so the latest newInstance call sets the handler for all instances; reading it
        // before any newInstance call throws UninitializedPropertyAccessException.
        private lateinit var onItemClick: (CourseItem, String) -> Unit

        fun newInstance(onItemClick: (CourseItem, String) -> Unit): RemainLessonsPadFragment {
            this.onItemClick = onItemClick
            return RemainLessonsPadFragment()
        }

        fun getOnItemClick(): (CourseItem, String) -> Unit {
            return onItemClick
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutRes2.activity_remain_lessons, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child manager may already hold this page, so it is reused rather
        // than added twice; the lambda looks up the handler anew on each click.
        val classRemainLessons = childFragmentManager.fragments.filter { it is RemainClassLessonsFragment }.firstOrNull()
                as? RemainClassLessonsFragment ?: RemainClassLessonsFragment.newInstance { courseItem, id ->
            Companion.getOnItemClick().invoke(courseItem, id)
        }

        val oneooneRemainLessons = childFragmentManager.fragments.filter { it is RemainOneoneLessonsFragment }.firstOrNull()
                as? RemainOneoneLessonsFragment ?: RemainOneoneLessonsFragment()

        // Cleared first so that running again still leaves two pages, not four; position 0 is
        // one-on-one and 1 is class lessons, matching the titles.
        fragmentList.clear()
        fragmentList.add(oneooneRemainLessons)
        fragmentList.add(classRemainLessons)

        val adapter = LessonPagerAdapter(childFragmentManager)

        requireView().findViewById<HackyViewPager>(ViewIds.viewPager).adapter = adapter

        requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                .setupWithViewPager(requireView().findViewById<HackyViewPager>(ViewIds.viewPager))

        requireView().findViewById<YxTitleBar1b>(ViewIds.titleBar)!!.leftIconView.visibility= View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    inner class LessonPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // The position stays below getCount, which is the size of fragmentList.
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titleList[position]
        }
    }

}
