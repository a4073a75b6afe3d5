/*
 * Runs the reset-password screen: it inflates the layout, enables the reset button only while the
 * phone, code and password fields all hold text, and turns taps into VCodeParam or
 * ResetPasswordParam requests for the presenter. Calls come back through the ResetPasswordView
 * methods below, which write error text into the layout, clear the code field or go back. The
 * synthetic view properties use NO_CACHE, so each access looks the view up again and nothing stale
 * survives view recreation.
 */
package com.dravotec.huixue.pad.user.password

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.replay.ui.toast.CommonUtils
import app.base.ext.enableWhenAllHaveInput
import app.core.main.pad.user.ButtonEnableWatcher
import app.core.main.pad.user.R
import app.user.resetpassword.ResetPasswordPresenter as ResetPasswordPresenterContract
import app.user.resetpassword.ResetPasswordView
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.ResetPasswordParam
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam
import com.dravotec.huixue.pad.user.widget.VCodeTextView
import kotlinx.android.synthetic.main.fragment_reset_password.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class ResetPasswordFragment : BaseFragment(), ResetPasswordView {
    // Set twice while the activity is created: first by the presenter's init block, then by the
    // assignment in onActivityCreated, both to the same object; reading it earlier throws.
    override lateinit var presenter: ResetPasswordPresenterContract
    // Assigned from vCodeTv in onActivityCreated, so it is ready before any click can reach the
    // presenter.
    override lateinit var vCodeDelegate: VCodeTextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = ResetPasswordPresenter(this)

        resetTv.enableWhenAllHaveInput(
                arrayOf<TextView>(phoneEt, vCodeEt, passwordEt),
                ButtonEnableWatcher()
        )

        // The phone text is read at tap time, not when the listener is set, so the current input
        // is sent.
        CommonUtils.setViewClickListener(vCodeTv) {
            val param = VCodeParam(1, CommonUtils.getTextOrEmpty(phoneEt))
            presenter.getVCode(param)
        }

        vCodeDelegate = vCodeTv

        CommonUtils.setViewClickListener(resetTv) {
            // The keyboard is hidden before the request starts, so the progress and any error are
            // not covered by it.
            CommonUtils.hideKeyboardFromFragment(this@ResetPasswordFragment)
            val param = ResetPasswordParam(1, CommonUtils.getTextOrEmpty(phoneEt),
                    CommonUtils.getTextOrEmpty(passwordEt), CommonUtils.getTextOrEmpty(vCodeEt))
            presenter.resetPassword(param)
        }
    }

    override fun showResetPasswordError(error: String) {
        // The layout change is armed before the text is set, so the space the message takes opens
        // with an animation.
        CommonUtils.animateLayoutChange(linearLayout)
        resetPasswordErrorTv.text = error
    }

    override fun showVCodeError(error: String) {
        CommonUtils.setUsersErrorMessage(vCodeErrorTv, error)
    }

    override fun showPhoneNumberError(error: String) {
        CommonUtils.setUsersErrorMessage(phoneErrorTv, error)
    }

    override fun clearVCodeInput() {
        CommonUtils.clearText(vCodeEt)
    }

    override fun gotoLogin() {
        // Success leaves the screen by popping back to whatever was shown before; if the fragment
        // is already detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

}
