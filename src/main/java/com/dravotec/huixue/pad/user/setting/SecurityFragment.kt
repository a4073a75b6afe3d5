/*
 * Shows a security-settings screen whose two buttons report a tap to one callback, passing the key
 * KEY_LICENSE or KEY_CANCELLATION. The callback lives in the companion object, so withOnClick must
 * run before either button is tapped, and each call replaces it for every instance. On non-phone
 * builds the screen also gets a rounded background, outer margins and inner padding, and its back
 * icon is handed to SecurityBackClickListener.
 */
package com.dravotec.huixue.pad.user.setting

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dravotec.common.ext.setOnViewClick
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import app.core.main.pad.user.R
import app.user.security.SecurityBackClickListener
import com.dravotec.huixue.library.utils.ScreenUtils
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.fragment_security.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class SecurityFragment : BaseFragment() {

    private val featureGate: AppInfo = KodeinHolder.kodein.instance()

    companion object {
        // Being lateinit, reading it before withOnClick has run throws
        // UninitializedPropertyAccessException.
        private lateinit  var onclick: (String) -> Unit
        const val KEY_LICENSE = "KEY_LICENSE"
        const val KEY_CANCELLATION = "KEY_CANCELLATION"

        // Stores the callback before returning a plain new instance, which carries no arguments of
        // its own.
        fun withOnClick(onclick: (String) -> Unit) : SecurityFragment {
            this.onclick = onclick
            return SecurityFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  =
            inflater.inflate(R.layout.fragment_security, container, false)

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!featureGate.isPhone()) {

            val titleBar = hxSettingTitleBar
            titleBar.leftIconView.setOnClickListener(SecurityBackClickListener(this))
            parentSecurityLl.background = context?.resources?.getDrawable(R.drawable.shape_bg_c01_10dp)
            // Fresh MATCH_PARENT params replace whatever size and margins the layout XML gave the
            // container.
            val params : LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
            params.setMargins(ScreenUtils.dpToPx(requireActivity(), 15), ScreenUtils.dpToPx(requireActivity(), 15), ScreenUtils.dpToPx(requireActivity(), 15), ScreenUtils.dpToPx(requireActivity(), 15))
            parentSecurityLl.layoutParams = params
            parentSecurityLl.setPadding(ScreenUtils.dpToPx(requireActivity(), 10), ScreenUtils.dpToPx(requireActivity(), 10), ScreenUtils.dpToPx(requireActivity(), 10), ScreenUtils.dpToPx(requireActivity(), 10))
        }
        // The callback is read when the tap happens, not here, so it may be set any time before
        // the first tap.
        licenseBtn.setOnViewClick{onclick.invoke(KEY_LICENSE)}
        cancellationBtn.setOnViewClick{onclick.invoke(KEY_CANCELLATION)}
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
