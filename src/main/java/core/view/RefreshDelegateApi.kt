package core.view

import lib.mvp.RefreshDelegate

/**
 * A screen whose refresh spinner is driven through its refreshDelegate.
 */
interface RefreshDelegateApi {
    var refreshDelegate: RefreshDelegate

    fun showRefresh() = refreshDelegate.showRefresh()

    fun finishRefresh() = refreshDelegate.finishRefresh()

    fun enableRefresh(enabled: Boolean) = refreshDelegate.enableRefresh(enabled)
}
