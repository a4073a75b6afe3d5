package com.dravotec.common.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.core.ui.popup.ToolActions
import app.ids.R

/**
 * The link-mic tool popup shown above the bottom bar while on the mic: camera and microphone
 * toggles, stepping down from the mic (cancelLayout, hidden in auto mode) and cancel.
 */
class LianmaiBottomCancelPopup(context: Context) : PopupWindow(
        LayoutInflater.from(context).inflate(R.layout.lianmai_bottom_cancel_popup, null),
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    lateinit var cameraText: TextView
    lateinit var micText: TextView
    lateinit var cancelLayout: View

    var onVideoClick: ToolActions.Callback? = null
    var onAudioClick: ToolActions.Callback? = null
    var onHangUpClick: ToolActions.Callback? = null
    var onCancelClick: ToolActions.Callback? = null

    init {
        cameraText = contentView.findViewById(R.id.id_lianmai_camera)
        micText = contentView.findViewById(R.id.id_lianmai_mic)
        cancelLayout = contentView.findViewById(R.id.id_lianmai_hang_up)
        cameraText.setOnClickListener { onVideoClick?.onAction() }
        micText.setOnClickListener { onAudioClick?.onAction() }
        cancelLayout.setOnClickListener { onHangUpClick?.onAction() }
        contentView.findViewById<View>(R.id.id_lianmai_cancel).setOnClickListener { onCancelClick?.onAction() }
    }

    fun show(anchor: View) {
        if (!isShowing) showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }
}
