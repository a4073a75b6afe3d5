package com.dravotec.saas.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import app.classroom.popup.BasePopup
import app.ids.R
import app.replay.ui.toast.CommonUtils
import app.rtc.RoomState
import app.telvafen.packet.RichMediaPacketBuilder
import com.allalix.yxclassplatform.ClassSessionImpl
import com.dravotec.saas.YxClassRoomActivity

/**
 * The teacher's roll call: the student answers it with the sign-in button (a call-name ack over
 * the RTM channel).
 */
class NamePopup(context: Context) : BasePopup(context) {

    interface Listener

    @JvmField
    var listener: Listener? = null

    private lateinit var countText: TextView

    override fun getLayoutId() = R.layout.yxcp_name_popup_layout

    override fun getEnterAnimation(): Animation = CommonUtils.createScaleOutAnimation()

    override fun getExitAnimation(): Animation = CommonUtils.createFadeInAnimation()

    override fun initViews() {
        countText = findView(R.id.id_name_popup_count)
        findView<View>(R.id.id_name_popup_sign).setOnClickListener(this)
    }

    fun show(position: Int, anchor: View) {
        countText.text = position.toString()
        show(anchor)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.id_name_popup_sign) {
            dismiss()
            val session = (context as YxClassRoomActivity).classSession as ClassSessionImpl
            session.getTool().manager.rtmDataAdapter.transport.sendPacket(RichMediaPacketBuilder()
                    .buildCallNameAckPacket(RoomState.instance.userId, RoomState.instance.nickname))
        }
    }
}
