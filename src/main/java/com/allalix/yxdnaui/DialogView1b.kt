/*
 * Custom view for a dialog body with a title, a text message, a custom-view container, a single
 * confirm button and an optional close icon at the title's right. Every click handler reads the
 * lateinit dialog property, so a Dialog must be assigned there before a tap or a call to
 * setCancelable or the listener setters. The button's default handler dismisses until setOkButton
 * swaps it. setTitleRightIcon reveals the icon and makes a tap on it dismiss.
 */
package com.allalix.yxdnaui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.dialog.listeners.DialogCancelListener
import app.dialog.listeners.DialogDismissListener
import app.dialog.listeners.DialogHost
import app.dialog.listeners.R
import com.allalix.button.YxButton
import kotlinx.android.synthetic.main.dialog_1b.view.*

class DialogView1b : LinearLayout, DialogHost {

    override lateinit var dialog: Dialog

    val okButton: YxButton
        get() = okBtn

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dialog_1b, this, true)
        okBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setOkButton(text: String = "确定", dismissOnClick: Boolean = true, onClick: (Dialog) -> Unit = {}): Unit{
        okBtn.text = text
        // onClick runs first, then the dialog is dismissed only if dismissOnClick is true. Passing
        // false keeps the dialog open after the callback.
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
        // Dialog holds one cancel listener, so each call replaces the previous one.
        dialog.setOnCancelListener(DialogCancelListener(listener))
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit): Unit {
        dialog.setOnDismissListener(DialogDismissListener(listener))
    }

    fun setTitleRightIcon(icon: Drawable?) {
        // The icon is shown even when icon is null. In that case, the drawable from the layout
        // stays in place.
        titleRightIv.visibility = View.VISIBLE
        titleRightIv.setOnClickListener { v ->
            dialog.dismiss()
        }
        if (icon != null) {
            titleRightIv.setImageDrawable(icon)
        }
    }
}
