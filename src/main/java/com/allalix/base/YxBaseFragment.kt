package com.allalix.base

import android.content.Context
import android.support.v4.app.Fragment

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import lib.base.common.CommonView

/**
 * Base Fragment implementing CommonView by forwarding to one lazily created CommonViewImpl made
 * from requireContext, so it must first be touched while attached. When the view is destroyed,
 * disposables are cleared and any showing progress dialog is dismissed and released, letting the
 * next showProgress create a new dialog. Unlike the activity, toasts are not skipped during
 * teardown.
 */
open class YxBaseFragment : Fragment(), CommonView {
    /**
     * The context is fixed at creation and not refreshed on reattach.
     */
    private val commonViewLazy: Lazy<CommonViewImpl> = lazy { CommonViewImpl(this.requireContext()) }

    override fun compositeDisposable(): CompositeDisposable {
        return commonViewLazy.value.compositeDisposable()
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun uiScheduler(): Scheduler {
        return commonViewLazy.value.uiScheduler()
    }

    override fun onDestroyView() {
        commonViewLazy.value.compositeDisposable().clear()
        commonViewLazy.value.progressDialog?.let {
            // dismiss does not trigger the cancel listener, which is why clearing happens
            // explicitly above.
            if (it.isShowing) it.dismiss()
        }
        // Released so a later showProgress builds a new dialog instead of reusing this one.
        commonViewLazy.value.progressDialog = null
        super.onDestroyView()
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
        commonViewLazy.value.toast(msg)
    }

    fun showProgress(msg: String, canCancel: Boolean = false) {
        commonViewLazy.value.showProgress(msg, canCancel)
    }

    /**
     * @param msg: 字符串资源 id
     */
    fun showProgress(msg: Int) {
        // msg is a string resource id looked up via the impl's context.
        commonViewLazy.value.showProgressResId(msg)
    }

    /**
     * @param msg: 字符串资源 id
     */
    fun toast(msg: Int) {
        commonViewLazy.value.toast(msg)
    }

}
