/*
 * Base DialogFragment implementing CommonView through a lazily created CommonViewImpl built from
 * requireContext, so the first delegating call must happen while the fragment is attached.
 * onDestroyView clears the disposables, dismisses a showing progress dialog and drops it, so the
 * next showProgress builds a new one. Toasts here are not gated on lifecycle state.
 */
package com.allalix.base

import android.content.Context
import android.support.v4.app.DialogFragment

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import lib.base.common.CommonView

open class YxBaseDialogFragment : DialogFragment(), CommonView {
    /**
     * The context is captured once; a later reattach keeps using it.
     */
    private val mBaseViewLazy: Lazy<CommonViewImpl> = lazy { CommonViewImpl(this.requireContext()) }

    override fun compositeDisposable(): CompositeDisposable {
        return mBaseViewLazy.value.compositeDisposable()
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun uiScheduler(): Scheduler {
        return mBaseViewLazy.value.uiScheduler()
    }

    override fun onDestroyView() {
        mBaseViewLazy.value.compositeDisposable().clear()
        mBaseViewLazy.value.progressDialog?.let {
            // dismiss skips the cancel listener; the disposables were already cleared just above.
            if (it.isShowing) it.dismiss()
        }
        // A null reference makes showProgressDialog create a fresh dialog next time.
        mBaseViewLazy.value.progressDialog = null
        super.onDestroyView()
    }

    override fun showProgress() {
        mBaseViewLazy.value.showProgress()
    }

    override fun showProgress(msg: String) {
        mBaseViewLazy.value.showProgress(msg)
    }

    override fun dismissProgress() {
        mBaseViewLazy.value.dismissProgress()
    }

    override fun toast(msg: String) {
        mBaseViewLazy.value.toast(msg)
    }

    fun showProgress(msg: String, canCancel: Boolean = false) {
        mBaseViewLazy.value.showProgress(msg, canCancel)
    }

    /**
     * @param msg: 字符串资源 id
     */
    fun showProgress(msg: Int) {
        // msg must be a string resource id, resolved through the captured context.
        mBaseViewLazy.value.showProgressResId(msg)
    }

    /**
     * @param msg: 字符串资源 id
     */
    fun toast(msg: Int) {
        mBaseViewLazy.value.toast(msg)
    }
}
