package lib.base.common

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * What every screen offers its presenters: a context, the main-thread scheduler, the container
 * that holds its subscriptions, a progress dialog and toasts.
 */
interface CommonView {
    fun context(): Context

    fun uiScheduler(): Scheduler

    fun compositeDisposable(): CompositeDisposable

    fun showProgress()

    fun showProgress(msg: String)

    fun dismissProgress()

    fun toast(msg: String)
}
