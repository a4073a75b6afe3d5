/*
 * Shows the user's remaining class lessons in a swipe-to-refresh list; RemainClassLessonsPresenter
 * loads them and pushes them back through updateData. Setup runs in onActivityCreated once the
 * layout exists: the refresh helper, presenter and adapter are created, the list is bound, and a
 * first refresh starts. Item clicks open LessonHostActivity on phones and otherwise go to the
 * callback that newInstance stores in the companion, shared by every instance.
 */
package com.dravotec.huixue.lesson.remain.classlesson

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lib.mvp.RefreshDelegate
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.ToXuankeEvent
import app.mvp.activity.SwipeRefreshHelper
import app.main.core.course.R
import app.course.items.CourseItemsPresenter
import app.course.items.CourseItemsView
import com.dravotec.huixue.lesson.host.LessonHostActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.dravotec.huixue.library.widget.page.HxPage1A1
import com.alibaba.android.arouter.launcher.ARouter
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.fragment_remain_lessons.*
import org.jetbrains.anko.startActivity

/**
 * NO_CACHE makes each synthetic view reference, such as refreshLayout or recyclerView, look the
 * view up again instead of caching it.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class RemainClassLessonsFragment : BaseFragment(), CourseItemsView {

    private val appInfo: AppInfo = KodeinHolder.kodein.instance()

    /**
     * Built on first use as the empty-state page; its button navigates through ARouter to the main
     * activity with jump tab 1 on phones, and otherwise posts a ToXuankeEvent on RxBus.
     */
    private val defaultEmpty: View by lazy {
        HxPage1A1(requireContext(), null).apply {

            this.setHeadImageResource(R.drawable.study_img_empty)

            this.setContent("暂无课程信息哦~")

            this.setButtonText("")

            this.button.setOnClickListener {

                if (appInfo.isPhone()) {
                    ARouter.getInstance().build("/hx_main/mainActivity")
                        .withInt("MAIN_ACTIVITY_JUMP_TAB_PARAM", 1)
                        .navigation()
                } else {

                    RxBus.post(ToXuankeEvent())

                }

            }
        }
    }

    override lateinit var refreshDelegate: RefreshDelegate
    override lateinit var presenter: CourseItemsPresenter
    private lateinit var adapterClass: RemainClassLessonsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These steps need the inflated layout, because refreshLayout and recyclerView are read
        // from the fragment's view.
        refreshDelegate = SwipeRefreshHelper(refreshLayout)
        presenter = RemainClassLessonsPresenter(this)
        adapterClass = RemainClassLessonsAdapter(emptyList()).apply {
            this.setOnItemClickListener { _, _, position ->
                if (appInfo.isPhone()) {

                    requireActivity().startActivity<LessonHostActivity>(

                        "lesson_info" to this.data[position],

                        "lesson_id" to this.data[position].id
                    )


                } else {
                    // Reads the companion callback, so newInstance must have run before a
                    // non-phone click, or the lateinit access throws.
                    onItemClick.invoke(this.data[position], this.data[position].id)
                }

            }
        }

        adapterClass.bindToRecyclerView(recyclerView)


        // refresh is declared on RemainClassLessonsPresenter, so the interface-typed field is cast
        // on each call.
        refreshLayout.setOnRefreshListener {
            (presenter as RemainClassLessonsPresenter).refresh()
        }

        (presenter as RemainClassLessonsPresenter).refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_remain_lessons, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun updateData(data: List<CourseItem>) {
        // The empty view is attached only once, and it is first removed from any earlier parent
        // because a view can have just one parent.
        if (adapterClass.emptyViewCount == 0) {
            (defaultEmpty.parent as? ViewGroup)?.removeView(defaultEmpty)

            adapterClass.emptyView = defaultEmpty
        }

        adapterClass.setNewData(data)

        // Turns load-more off when the new list does not fill the page.
        adapterClass.disableLoadMoreIfNotFullPage()

    }

    companion object {

        /**
         * Holds the callback from the most recent newInstance call and is used by the non-phone
         * item clicks of every instance.
         */
        private lateinit var onItemClick: (data: CourseItem, String) -> Unit

        fun newInstance(onItemClick: (data: CourseItem, String) -> Unit): RemainClassLessonsFragment {
            this.onItemClick = onItemClick
            return RemainClassLessonsFragment()
        }
    }
}
