package com.dravotec.saas.popup

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import app.classroom.VoteState
import app.classroom.popup.BasePopup
import app.ids.R
import app.replay.ui.toast.CommonUtils
import com.allalix.cp.base.entity.VoteResult
import com.dravotec.saas.adapter.VoteResultAdapter

/**
 * The vote's result: the number of answers and the votes each choice got.
 */
class VoteResultPopup(context: Context) : BasePopup(context) {

    private lateinit var statisticsText: TextView
    private lateinit var adapter: VoteResultAdapter

    override fun getLayoutId() = R.layout.vote_yxcp_result_popup_layout

    override fun getEnterAnimation(): Animation = CommonUtils.createScaleOutAnimation()

    override fun getExitAnimation(): Animation = CommonUtils.createFadeInAnimation()

    override fun initViews() {
        statisticsText = findView(R.id.id_vote_result_statistics)
        val list = findView<RecyclerView>(R.id.id_vote_result_content)
        list.layoutManager = LinearLayoutManager(context)
        adapter = VoteResultAdapter()
        list.adapter = adapter
        findView<View>(R.id.id_vote_reslut_close).setOnClickListener { dismiss() }
    }

    fun showResult(result: VoteResult, anchor: View) {
        VoteState.optionCount = result.answerCount
        VoteState.submitted = true
        statisticsText.text = result.answerCount.toString()
        adapter.setNewData(result.choiceCount.toList())
        show(anchor)
    }
}
