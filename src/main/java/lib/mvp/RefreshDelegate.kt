package lib.mvp

/**
 * The pull-to-refresh spinner of a screen.
 */
interface RefreshDelegate {
    fun showRefresh()

    fun finishRefresh()

    fun enableRefresh(enabled: Boolean)
}
