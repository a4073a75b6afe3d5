/*
 * A LinearLayout that inflates the dialog_2b layout into itself and serves as a DialogHost,
 * offering a text area, a swappable content container and an OK button. Every dialog action goes
 * through the dialog property, so it must be assigned before the OK button is clicked or the
 * cancel, cancelable or dismiss setters run.
 */
package com.allalix.yxdnaui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.allalix.button.YxButton

import app.dialog.listeners.DialogCancelListener
import app.dialog.listeners.DialogDismissListener
import app.dialog.listeners.DialogHost
import app.dialog.listeners.R

import kotlinx.android.synthetic.main.dialog_2b.view.*

class DialogView2b @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DialogHost {

    // Being lateinit, reading this before it is assigned throws
    // UninitializedPropertyAccessException.
    override lateinit var dialog: Dialog

    fun setContent(content: String?) {
        contentTv.text = content
    }

    fun getContent(): String? = contentTv.text?.toString()

    val okButton: YxButton
        get() = okBtn

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_2b, this, true)

        // This default handler only dismisses, and it stays in place until setOkButton replaces
        // it.
        okBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    // Sets the OK button text and its click action, optionally dismissing the dialog afterwards
    fun setOkButton(text: String? = "确定",
                    dismissOnClick: Boolean = true,
                    onClick: (Dialog) -> Unit = {}) {
        okBtn.text = text
        // The caller's onClick runs first, so it still sees an open dialog before the optional
        // dismiss.
        okBtn.setOnClickListener {
            onClick(dialog)
            if (dismissOnClick) {
                dialog.dismiss()
            }
        }
    }

    fun setContentView(view: View?) {
        // A null view leaves the current children in the container as they are.
        view?.let {
            container.removeAllViews()
            container.addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    // The lambda is wrapped in DialogCancelListener and replaces any cancel listener the dialog
    // already had.
    fun setOnCancelListener(listener: (dialogInterface: DialogInterface) -> Unit) {
        dialog.setOnCancelListener(DialogCancelListener(listener))
    }

    fun setOnDismissListener(listener: (dialogInterface: DialogInterface) -> Unit) {
        dialog.setOnDismissListener(DialogDismissListener(listener))
    }

}
