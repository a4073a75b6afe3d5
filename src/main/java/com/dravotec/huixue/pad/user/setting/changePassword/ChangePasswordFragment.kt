/*
 * Presents the change-password form with three AccountEditText fields, a confirm button and a
 * title bar. Creating ChangePasswordPresenter in onActivityCreated stores it in the presenter
 * property, and the button handler casts it back to submit the three raw strings. Any text change
 * in any field reruns checkInput to toggle the button. The presenter calls finish after a
 * successful change, which pops this fragment off its parent's child stack or falls back to the
 * activity's back press.
 */
package com.dravotec.huixue.pad.user.setting.changePassword

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.kodein.config.KodeinHolder
import app.replay.ui.toast.CommonUtils
import app.ui.ids.LayoutRes2
import app.ui.ids.ViewIds
import com.dravotec.huixue.library.data.AppInfo
import app.main.module.pad.user.setting.password.ChangePasswordContractPresenter
import app.main.module.pad.user.setting.password.ChangePasswordContractView
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.widget.AccountEditText
import com.github.salomonbrys.kodein.instance
import com.allalix.button.YxButton
import com.allalix.yxdnaui.YxTitleBar3a

@ContainerOptions(CacheImplementation.NO_CACHE)
class ChangePasswordFragment : BaseFragment(), ChangePasswordContractView {
    /**
     * Resolved from Kodein at construction and read only to decide whether the title bar gets a
     * back handler.
     */
    private val environment = KodeinHolder.kodein.instance<AppInfo>()
    /**
     * Assigned by ChangePasswordPresenter's init block, so it must not be read before
     * onActivityCreated has run.
     */
    override lateinit var presenter: ChangePasswordContractPresenter

    // The confirm button is enabled only when all three inputs are filled in.
    private fun checkInput() {
        (requireView().findViewById<AccountEditText>(ViewIds.oldInputView).text.isNullOrEmpty().not() &&
            requireView().findViewById<AccountEditText>(ViewIds.newInputView).text.isNullOrEmpty().not() &&
            requireView().findViewById<AccountEditText>(ViewIds.confirmInputView).text.isNullOrEmpty().not()
        ).let {
            requireView().findViewById<YxButton>(ViewIds.okBtn).isEnabled = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.fragment_change_password, container, false)
    }

    override fun finish() {
        // The activity's back press is used only when there is no parent fragment or manager,
        // because popBackStack itself returns Unit.
        parentFragment?.childFragmentManager?.popBackStack() ?: activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The constructor registers itself on this view, so the returned object need not be kept.
        ChangePasswordPresenter(this)

        requireView().findViewById<AccountEditText>(ViewIds.oldInputView).let {
            CommonUtils.onTextChanged(it) {
                checkInput()
            }
        }

        requireView().findViewById<AccountEditText>(ViewIds.newInputView).let {
            CommonUtils.onTextChanged(it) {
                checkInput()
            }
        }

        requireView().findViewById<AccountEditText>(ViewIds.confirmInputView).let {
            CommonUtils.onTextChanged(it) {
                checkInput()
            }
        }

        requireView().findViewById<YxButton>(ViewIds.okBtn).apply {
            // The cast requires the presenter to be the concrete class created above. The strings
            // are sent as typed, and the presenter does all the checks.
            CommonUtils.onClick(this) {
                (presenter as ChangePasswordPresenter).changePassword(
                    requireView().findViewById<AccountEditText>(ViewIds.oldInputView).text.toString(),
                    requireView().findViewById<AccountEditText>(ViewIds.newInputView).text.toString(),
                    requireView().findViewById<AccountEditText>(ViewIds.confirmInputView).text.toString()
                )
            }
        }

        requireView().findViewById<YxTitleBar3a>(ViewIds.hxSettingTitleBar).let {
            // On a phone no click listener is set on the back arrow here.
            if (!environment.isPhone()) {
                it.leftIconView.setOnClickListener {
                    parentFragment?.childFragmentManager?.popBackStack()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
