/*
 * Shows step two of the contract flow: a contract preview in a WebView that the user must scroll
 * to the end before continuing. newInstance stores the contract id in the arguments, and onAttach
 * picks the ConfirmStepNavigator the same way step one does. onActivityCreated then highlights the
 * step-two indicator, builds the WebViewWrapper with a scroll listener, loads the page and wires
 * the next button. The next button adds the handwriting step only while scrolledToBottom is true,
 * and interceptor lets a back press step back inside the WebView first.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.dravotec.huixue.lesson.contract.confirm

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import app.lesson.confirm.listener.ConfirmStepNavigator
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.course.ColorIds
import app.course.DrawableIds
import app.course.LayoutRes2
import app.course.ViewIds
import app.kodein.config.KodeinHolder
import app.lesson.confirm.listener.ConfirmTwoFragmentDelegate
import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.library.data.AppInfo
import app.util.isPad
import app.web.WebViewWrapper
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.github.salomonbrys.kodein.TypeReference

/**
 * 第二步：合同预览
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ConfirmTwoFragment : BaseFragment() {
    companion object {
        /**
         * The id is stored under "key_contract_id", the same key onActivityCreated reads it back
         * with.
         */
        fun newInstance(contractId: String): BaseFragment {
            val args = Bundle()
            args.putString("key_contract_id", contractId)

            val fragment = ConfirmTwoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** WebViewWrapper */
    private var webViewWrapper: WebViewWrapper? = null

    /** kodein 注入 */
    private val kodeinConfirm: AppInfo = KodeinHolder.kodein.let {
        it.kodein
        it.Instance(ConfirmTwoKodeinTypeToken(), null)
    }

    /** 是否划到底部 */
    @JvmField var scrolledToBottom: Boolean = false
    /**
     * Stays null when a phone layout has no parent fragment, and then the next button does
     * nothing.
     */
    private var contractNavigator: ConfirmStepNavigator? = null
    /**
     * Returns true only when the wrapper exists and its goBack returns true; it gives false before
     * the WebView is built or when goBack reports false.
     */
    var interceptor: () -> Boolean = {
        webViewWrapper?.goBack() ?: false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getString("key_contract_id")

        // Switches the step indicator to step two by colouring the connector line and label with
        // r25 and swapping in the selected preview icon.
        requireView().findViewById<View>(ViewIds.line1).setBackgroundColor(
                ContextCompat.getColor(requireContext(), ColorIds.r25))
        requireView().findViewById<TextView>(ViewIds.stepTwoTv).setTextColor(
                CommonUtils.getFragmentColor(this@ConfirmTwoFragment, ColorIds.r25))
        requireView().findViewById<ImageView>(ViewIds.stepTwoIv).setImageResource(
                DrawableIds.contract_icon_preview_select)

        val webViewContainer = requireView().findViewById<FrameLayout>(ViewIds.webViewContainer)
        // The wrapper is built with an empty callback, and the WebView is inside webViewContainer.
        webViewWrapper = WebViewWrapper(webViewContainer) {}
        webViewWrapper?.apply {
            // The setScrollListener argument is evaluated only after webView?. has found a
            // non-null view, so the !! here runs after that check.
            this.webView?.setScrollListener(ConfirmTwoFragmentDelegate(this.webView!!,
                    this@ConfirmTwoFragment))
        }

        // Loading starts after the scroll listener is attached, so scrolling in the loaded page
        // reaches ConfirmTwoFragmentDelegate.
        webViewWrapper?.webView?.loadUrl("https://fanyi.baidu.com")

        val nextButton = requireView().findViewById<TextView>(ViewIds.nextBtn)
        CommonUtils.setClickListener(nextButton) {
            // scrolledToBottom starts false and nothing in this class sets it, so it changes only
            // through its public field from outside.
            if (scrolledToBottom) {
                contractNavigator?.addHandWriteFragment()
            } else {
                toast("请将合同划到底部完成合同预览")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutRes2.fragment_contract_confirm_two, container, false)

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // Same rule as step one: a pad needs the activity, a phone the parent fragment, to be a
        // ConfirmStepNavigator.
        if (requireContext().isPad())
            contractNavigator = activity as ConfirmStepNavigator
        else
            contractNavigator = parentFragment as ConfirmStepNavigator? ?: return
    }

    /** KodeinType */
    private class ConfirmTwoKodeinTypeToken : TypeReference<AppInfo>()

}
