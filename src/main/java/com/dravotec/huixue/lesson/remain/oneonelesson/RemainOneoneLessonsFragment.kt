/*
 * Shows the remaining one-to-one lesson count in a list with a pull-to-refresh layout.
 * onActivityCreated creates the refresh delegate, presenter and adapter, then asks the presenter
 * to refresh. The presenter answers through updateData with an empty list or a single ExtendInfo.
 * updateData attaches a shared empty page the first time it runs and replaces the adapter data.
 * The fields set in onActivityCreated must be assigned before the first refresh, so the initial
 * load call comes last.
 */
package com.dravotec.huixue.lesson.remain.oneonelesson

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ext.buildSpannable
import com.dravotec.base.utils.ext.getFragmentColor
import app.course.ColorIds
import app.course.DrawableIds
import app.course.LayoutRes2
import app.course.ViewIds
import app.course.extend.ExtendInfoPresenter
import app.course.extend.ExtendInfoView
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.ToXuankeEvent
import app.kodein.config.KodeinHolder
import app.mvp.activity.SwipeRefreshHelper
import com.dravotec.huixue.library.data.AppInfo
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo
import com.dravotec.huixue.library.widget.page.HxPage1A1
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.fragment_remain_lessons.*
import lib.mvp.RefreshDelegate

/**
 * 1v1剩余课时
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class RemainOneoneLessonsFragment : BaseFragment(), ExtendInfoView {
    /**
     * Assigned in onActivityCreated and cast to RemainOneoneLessonsPresenter before each refresh,
     * so any other ExtendInfoPresenter here would fail that cast.
     */
    override lateinit var presenter: ExtendInfoPresenter
    private lateinit var adapterClass: BaseQuickAdapter<ExtendInfo, BaseViewHolder>
    private val loginState: AppInfo = KodeinHolder.kodein.instance()
    /**
     * Built lazily on the first updateData, when requireContext has a host context; the same view
     * is reused on later calls.
     */
    private val defaultEmpty: View by lazy {
        HxPage1A1(requireContext(), null).apply {
            setHeadImageResource(DrawableIds.study_img_empty)
            setContent("暂无剩余课时信息哦~")
            setButtonText("去选课")
            getButton().setOnClickListener {
                // When isPhone() holds, the user goes to tab 1 of the main activity. Otherwise a
                // ToXuankeEvent is posted instead.
                if (loginState.isPhone()) {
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutRes2.fragment_remain_lessons, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the presenter exists, since refresh runs at the end of this method and the
        // presenter drives the refresh indicator through the view.
        refreshDelegate = SwipeRefreshHelper(refreshLayout)
        presenter = RemainOneoneLessonsPresenter(this)
        adapterClass = object : BaseQuickAdapter<ExtendInfo, BaseViewHolder>(LayoutRes2.item_remain_1v1_lesson) {
            override fun convert(helper: BaseViewHolder, item: ExtendInfo) {
                // With oneToOnelessonCount 5 and oneToOnefreezingLessionCount 2, only "5" gets the
                // r25 colour, followed by plain "课时(包含已排的2课时)".
                val txt = buildSpannable {
                    color(getFragmentColor(ColorIds.r25)) {
                        addText(item.oneToOnelessonCount.toString())
                    }
                    addText("课时(包含已排的${item.oneToOnefreezingLessionCount}课时)")
                }
                helper.setText(ViewIds.remainCountTv, txt)
            }
        }
        adapterClass.bindToRecyclerView(recyclerView)
        refreshLayout.setOnRefreshListener {
            (presenter as RemainOneoneLessonsPresenter).refresh()
        }
        (presenter as RemainOneoneLessonsPresenter).refresh()
    }

    override fun updateData(list: List<ExtendInfo>) {
        // An emptyViewCount of 0 means no empty view is attached yet. That count stays 0 for a
        // non-empty list, so this check can run on every update.
        if (adapterClass.emptyViewCount == 0) {
            (defaultEmpty.parent as? ViewGroup)?.removeView(defaultEmpty)
            adapterClass.emptyView = defaultEmpty
        }
        adapterClass.setNewData(list)
        adapterClass.disableLoadMoreIfNotFullPage()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
