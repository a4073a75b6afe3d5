/*
 * Custom view for a dialog body with a title, a text message, a container for a custom view and
 * two buttons. It works through the Dialog stored in dialog, which the constructor's and setters'
 * click handlers read only when a button is tapped. Both buttons dismiss it by default. That
 * property is lateinit, so it must be assigned before any click and before setCancelable or the
 * listener setters run, or access throws.
 */
package com.allalix.yxdnaui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.dialog.listeners.DialogCancelListener
import app.dialog.listeners.DialogDismissListener
import app.dialog.listeners.DialogHost
import app.dialog.listeners.R
import com.allalix.button.YxButton
import kotlinx.android.synthetic.main.dialog_1a.view.*

/**
 * style: 1a
 *
 */
class DialogView1a : LinearLayout, DialogHost {

    override lateinit var dialog: Dialog

    val okButton: YxButton
        get() = okBtn

    val cancelButton: YxButton
        get() = cancelBtn

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dialog_1a, this, true)
        // These default handlers only dismiss, and they stay in place until setOkButton or
        // setCancelButton replaces them.
        okBtn.setOnClickListener {
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setCancelButton(text: String = "取消", dismissOnClick: Boolean = true, onClick: (Dialog) -> Unit = {}): Unit{
        cancelBtn.text = text
        // This replaces the earlier listener. onClick runs before dismiss, so it gets the dialog
        // while it is still showing. With dismissOnClick false, the dialog stays open after the
        // tap.
        cancelBtn.setOnClickListener { v ->
            onClick(dialog)
            if (dismissOnClick) dialog.dismiss()
        }
    }

    fun setOkButton(text: String = "确定", dismissOnClick: Boolean = true, onClick: (Dialog) -> Unit = {}): Unit{
        okBtn.text = text
        okBtn.setOnClickListener { v ->
            onClick(dialog)
            if (dismissOnClick) dialog.dismiss()
        }
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun setContentView(view: View?) {
        if (view == null) return
        // A null view leaves the current children as they are. Otherwise, old children are removed
        // so one custom view fills the width at its own height.
        container.removeAllViews()
        container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setContent(content: String?): Unit {
        this.contentTv.text = content
    }

    fun getContent(): String? {
        return this.contentTv.text?.toString()
    }

    fun setDialogTitle(title: String): Unit {
        this.titleTv.text = title
    }

    fun getDialogTitle(): String {
        return this.titleTv.text.toString()
    }

    fun setOnCancelListener(listener: (DialogInterface) -> Unit): Unit{
        dialog.setOnCancelListener(DialogCancelListener(listener))
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit): Unit {
        dialog.setOnDismissListener(DialogDismissListener(listener))
    }
}
