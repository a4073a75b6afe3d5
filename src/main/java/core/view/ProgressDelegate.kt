package core.view

import app.ui.status.StatusViewDelegate

/**
 * A screen that shows its empty and error pages through its defaultViewDelegate.
 */
interface ProgressDelegate {
    var defaultViewDelegate: StatusViewDelegate

    fun hideDefaultView() = defaultViewDelegate.hide()

    fun showEmptyView() = defaultViewDelegate.showEmpty()

    fun showFailView() = defaultViewDelegate.showError()
}
