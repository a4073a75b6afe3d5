package app.ui.ids

import com.dravotec.huixue.pad.user.widget.VCodeTextView

/**
 * vCodeDelegate exposes the widget itself, so callers can act on it without going through
 * setVCodeClickable.
 */
interface VCodeView {
    val vCodeDelegate: VCodeTextView

    fun setVCodeClickable(isClickable: Boolean) {
        vCodeDelegate.isClickable = isClickable
    }

    fun startVCodeCount() = vCodeDelegate.startCountdown()
}
