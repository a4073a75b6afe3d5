package app.base.ext

import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lib.feature.account.user.InputState
import com.dravotec.huixue.pad.user.AllInputListener

fun TextView.getTextOrEmpty(): String = text?.toString() ?: ""

@JvmName("getTextOrEmptyOf")
fun getTextOrEmpty(textView: TextView): String = textView.getTextOrEmpty()

fun TextView.textString(): String = getTextOrEmpty()

fun TextView.clearText() {
    text = ""
}

/**
 * Shows msg under an input; an empty message hides the line, so the layout closes up.
 */
fun TextView.setUsersErrorMessage(msg: String) {
    text = msg
    visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * Animates the next change of this layout's children (shown or hidden lines move smoothly).
 */
fun ViewGroup.animateLayoutChange() = TransitionManager.beginDelayedTransition(this)

/**
 * Keeps this view enabled only while every text view has input and state allows it.
 */
fun View.enableWhenAllHaveInput(textViews: Array<TextView>, state: InputState) {
    val check = AllInputListener(this, textViews, state)
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = check()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    textViews.forEach { it.addTextChangedListener(watcher) }
    check()
}

fun bindInputEnable(view: View, vararg textViews: TextView, privacyEvent: InputState) =
        view.enableWhenAllHaveInput(arrayOf(*textViews), privacyEvent)
