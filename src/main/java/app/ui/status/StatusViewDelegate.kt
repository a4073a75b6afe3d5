package app.ui.status

/**
 * A page over a screen's content that shows its empty or error state, or hides.
 */
interface StatusViewDelegate {
    fun showEmpty()

    fun showError()

    fun hide()
}
