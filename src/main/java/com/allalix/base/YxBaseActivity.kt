/*
 * Base activity that implements CommonView by delegating to a lazily created CommonViewImpl bound
 * to itself. onDestroy clears the shared disposables and cancels a showing progress dialog, so
 * neither outlives the activity. Toasts are skipped once the activity is finishing, and
 * getResources resets parts of the configuration on every call.
 */
package com.allalix.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.support.v7.app.AppCompatActivity

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import lib.base.common.CommonView

open class YxBaseActivity : AppCompatActivity(), CommonView {
    private val commonViewLazy: Lazy<CommonViewImpl> = lazy { CommonViewImpl(this) }

    override fun compositeDisposable(): CompositeDisposable {
        return commonViewLazy.value.compositeDisposable()
    }

    override fun context(): Context {
        return this
    }

    override fun uiScheduler(): Scheduler {
        return commonViewLazy.value.uiScheduler()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value here creates the CommonViewImpl if it was never used.
        commonViewLazy.value.compositeDisposable().clear()
        commonViewLazy.value.progressDialog?.let {
            // cancel rather than dismiss, so the dialog's cancel listener runs and clears the
            // disposables again.
            if (it.isShowing) it.cancel()
        }
    }

    override fun showProgress() {
        commonViewLazy.value.showProgress()
    }

    override fun showProgress(msg: String) {
        commonViewLazy.value.showProgress(msg)
    }

    override fun dismissProgress() {
        commonViewLazy.value.dismissProgress()
    }

    override fun toast(msg: String) {
        if (!isFinishing) {
            commonViewLazy.value.toast(msg)
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Among other defaults setToDefaults sets fontScale to 1, so text sizes ignore the system
        // font-size setting; this update is applied on each getResources call.
        with(Configuration()) {
            setToDefaults()
            res.updateConfiguration(this, res.displayMetrics)
        }
        return res
    }

    /**
     * Defaults to a non-cancellable dialog, unlike showProgress(String), which is cancellable.
     */
    fun showProgress(msg: String, canCancel: Boolean = false) {
        commonViewLazy.value.showProgress(msg, canCancel)
    }

    /**
     * @param msg: 字符串资源 id
     */
    fun showProgress(msg: Int) {
        // msg must be a string resource id; an unknown id makes getString throw.
        commonViewLazy.value.showProgressResId(msg)
    }

    /**
     * @param msg: 字符串资源 id
     */
    fun toast(msg: Int) {
        if (!isFinishing) {
            commonViewLazy.value.toast(msg)
        }
    }

}
