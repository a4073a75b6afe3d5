package com.dravotec.saas.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.classroom.VoteState
import app.classroom.popup.BasePopup
import app.ids.R
import app.replay.ui.toast.CommonUtils
import app.rtc.RoomState
import app.telvafen.packet.RichMediaPacketBuilder
import com.allalix.cp.base.entity.Vote
import com.allalix.cp.base.entity.VoteStyle
import com.allalix.yxclassplatform.ClassSessionImpl
import com.dravotec.saas.YxClassRoomActivity

/**
 * The teacher's vote: one button per choice (one pick for a single-choice vote), sent as a
 * vote reply over the RTM channel, like AnswerCardPopup sends an answer card.
 */
class VotePopup(context: Context) : BasePopup(context) {

    interface Listener

    @JvmField
    var listener: Listener? = null

    private var vote: Vote? = null
    private lateinit var selectZone: LinearLayout
    private lateinit var commitButton: Button

    override fun getLayoutId() = R.layout.vote_yxcp_popup_layout

    override fun getEnterAnimation(): Animation = CommonUtils.createScaleOutAnimation()

    override fun getExitAnimation(): Animation = CommonUtils.createFadeInAnimation()

    override fun initViews() {
        selectZone = findView(R.id.id_vote_select_zone)
        findView<View>(R.id.id_vote_close).setOnClickListener(this)
        commitButton = findView(R.id.id_vote_commit)
        commitButton.setOnClickListener(this)
    }

    fun showVote(vote: Vote, anchor: View) {
        this.vote = vote
        VoteState.options = ArrayList(vote.choices.asList())
        VoteState.selectedOptions.clear()
        selectZone.removeAllViews()
        vote.choices.forEachIndexed { index, choice ->
            val button = TextView(context)
            button.text = choice
            button.setBackgroundResource(R.drawable.vote_choice_selector)
            button.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            button.setOnClickListener { choose(index) }
            selectZone.addView(button)
        }
        commitButton.isEnabled = false
        show(anchor)
    }

    private fun choose(index: Int) {
        val selected = VoteState.selectedOptions
        if (selected.contains(index)) selected.remove(index)
        else {
            if (vote?.style == VoteStyle.SINGLE) selected.clear()
            selected.add(index)
        }
        for (i in 0 until selectZone.childCount) selectZone.getChildAt(i).isSelected = selected.contains(i)
        commitButton.isEnabled = selected.isNotEmpty()
    }

    fun dismissPopup() = dismiss()

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.id_vote_close -> dismiss()
            R.id.id_vote_commit -> {
                dismiss()
                val vote = vote ?: return
                val session = (context as YxClassRoomActivity).classSession as ClassSessionImpl
                val choices = VoteState.selectedOptions.sorted().toTypedArray()
                session.getTool().manager.rtmDataAdapter.transport.sendPacket(RichMediaPacketBuilder()
                        .buildVotePacket(RoomState.instance.userId, RoomState.instance.nickname, vote.voteId, choices))
            }
        }
    }
}
