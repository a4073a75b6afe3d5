/*
 * Shared CommonView behaviour that the base activity and fragments delegate to: a lazily created
 * CompositeDisposable, the main-thread scheduler, one reusable spinner dialog and short toasts.
 * Every showProgress variant ends in showProgressDialog, which builds the dialog on first use and
 * afterwards only updates its cancelability and message. Cancelling the dialog clears the
 * disposables, so subscriptions added to compositeDisposable stop when the user backs out of a
 * cancellable dialog.
 */
package com.allalix.base

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import lib.base.common.CommonView

class CommonViewImpl(val context: Context) : CommonView {
    /**
     * Nothing is allocated until the first compositeDisposable call.
     */
    private val compositeDisposableLazy = lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    override fun compositeDisposable(): io.reactivex.disposables.CompositeDisposable {
        return compositeDisposableLazy.value
    }

    override fun context(): Context = context

    override fun uiScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Internal so the base hosts can cancel or drop it on teardown; while non-null it is reused by
     * every showProgress call.
     */
    internal var progressDialog: ProgressDialog? = null

    override fun showProgress() {
        // Kotlin prefers the overload that needs no default arguments, so this calls the override
        // below and the dialog is cancellable.
        showProgress("")
    }

    override fun dismissProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Always passes true, while the two-argument overload defaults to false.
     */
    override fun showProgress(msg: String) {
        showProgressDialog(msg, true)
    }

    fun showProgress(msg: String, canCancel: Boolean = false) {
        showProgressDialog(msg, canCancel)
    }

    fun showProgressResId(resId: Int) {
        val text = context.resources.getString(resId)
        // Resolves to showProgress(String), so the dialog is cancellable.
        showProgress(text)
    }

    private fun showProgressDialog(msg: String, canCancel: Boolean = false) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context).apply {
                setCanceledOnTouchOutside(false)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                // clear() keeps the CompositeDisposable usable for later subscriptions, unlike
                // dispose().
                setOnCancelListener {
                    compositeDisposable().clear()
                }
            }
        }
        progressDialog?.run {
            // Reapplied on each call, so a reused dialog takes the latest call's settings.
            setCancelable(canCancel)
            setMessage(msg)
            show()
        }
    }

    override fun toast(msg: String) {
        // Uses the application context rather than the host's.
        val appContext = context.applicationContext
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()

    }

    fun toast(msg: Int) {
        val appContext = context.applicationContext
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    }

}
