/*
 * Shows a user's remaining study-coin balance and a list of coin records. onActivityCreated builds
 * the presenter, the empty/error page, the rule dialog, swipe-to-refresh and the list adapter,
 * then starts the first load. The presenter reports back through showRemainCoinNum, showRecordList
 * and showRecordError. loadData is shared by the first load, pull-to-refresh and the error page's
 * retry action, and it works only after the presenter has been assigned.
 */
package com.dravotec.huixue.pad.user.studycoin

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord
import com.dravotec.huixue.library.widget.emptyError.EmptyErrorPageBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravotec.common.ext.onClick
import app.mvp.activity.SwipeRefreshHelper as SwipeRefreshDelegate
import app.ui.dialog.DialogHelper
import core.app.main.pad.user.R
import core.app.main.pad.user.studycoin.RemainCoinPresenter
import core.app.main.pad.user.studycoin.RemainCoinPresenterContract
import core.app.main.pad.user.studycoin.RemainCoinView
import lib.mvp.RefreshDelegate
import app.ui.status.StatusViewDelegate
import kotlinx.android.synthetic.main.fragment_remain_coin.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class RemainCoinFragment : BaseFragment(), RemainCoinView {
    // Lateinit: it is assigned in onActivityCreated once refreshLayout exists, and reading it
    // earlier throws.
    override lateinit var refreshDelegate: RefreshDelegate

    override lateinit var presenter: RemainCoinPresenterContract

    companion object {
        fun create(): RemainCoinFragment {
            return RemainCoinFragment()
        }
    }

    private lateinit var defaultViewDelegate: StatusViewDelegate

    private lateinit var adapter: BaseQuickAdapter<StudyCoinRecord, *>

    // Requests both the balance and the record list, and the results arrive through the view
    // callbacks below.
    fun loadData() {
        presenter.getRemainCoinNum()
        presenter.getRecordList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_remain_coin, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned first in setup because loadData uses this lateinit presenter through the retry,
        // refresh and initial-load paths.
        presenter = RemainCoinPresenter(this)
        defaultViewDelegate = EmptyErrorPageBuilder(requireContext()).let {
            it.setEmptyHint("暂无购买记录")
            it.setEmptyImage(R.drawable.study_img_empty)
            // The retry reloads both the balance and the records, not only the list that failed.
            it.setRetryAction {
                loadData()
            }
            it.build()
        }
        studyCoinRuleIv.onClick {
            DialogHelper.show(DialogHelper.create(requireActivity()) {
                setDialogTitle("规则说明")
                setContent(getString(R.string.study_coin_rule))
                setOkButton("我知道了")
            }.dialog)
        }

        refreshDelegate = SwipeRefreshDelegate(refreshLayout.apply {
            // Pulling to refresh runs the same two requests as the first load.
            setOnRefreshListener { loadData() }
        })

        adapter = StudyCoinRecordAdapter().also {
            // the status delegate is itself the empty/error view
            it.emptyView = defaultViewDelegate as View
            it.bindToRecyclerView(recyclerView)
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Switches the list area to the error page, whose retry action calls loadData again.
    override fun showRecordError() {
        defaultViewDelegate.showError()
    }

    // An empty list clears the rows already in the adapter and switches to the empty page.
    override fun showRecordList(list: List<StudyCoinRecord>) {
        if (list.isEmpty()) {
            // The adapter keeps the list it is given, so it gets a new mutable list rather than
            // the read-only input.
            adapter.setNewData(mutableListOf())
            defaultViewDelegate.showEmpty()
        } else {
            adapter.setNewData(list)
        }
    }

    override fun showRemainCoinNum(num: Int) {
        // The count is shown as a plain decimal, so 25 is displayed as "25".
        coinNum.text = num.toString()
    }

}
