/*
 * Shows a lesson protocol page in a web view, with one action button whose job depends on whether
 * the protocol needs signing. All wiring happens in onActivityCreated, after the layout exists.
 * The fragment arguments supply the title, base URL, optional path suffix and a serialized
 * LessonProtocol. The title bar, the close and back handlers, the action button and the
 * WebViewWrapper are then set up, and the page is loaded last.
 */
package com.dravotec.huixue.lesson.contract.generalprotocol

import android.Manifest
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.login.LoginChecker
import app.lesson.R
import app.lesson.protocol.key.EmptyCallback
import app.lesson.protocol.key.ProtocolKeyListener
import app.network.init.NetworkInitializer
import app.common.permission.Permissions
import app.replay.ui.toast.CommonUtils
import app.web.JsInterface
import app.web.WebViewWrapper
import com.dravotec.huixue.library.utils.ScreenUtils
import com.dravotec.huixue.lesson.contract.confirm.ContractConfirmActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol
import com.allalix.base.YxBaseActivity
import kotlinx.android.synthetic.main.fragment_general_protocol.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class GeneralProtocolFragment : BaseFragment() {
    companion object {
        const val PROTOCOL_INFO = "PROTOCOL_INFO"
    }

    // Null until onActivityCreated builds it; the back handler dereferences its webView and is
    // registered only after this is assigned.
    @JvmField var webViewWrapper: WebViewWrapper? = null
    var url: String = ""
    var path: String = ""
    var title: String = ""
    var contractId: String = ""
    var protocol: LessonProtocol = LessonProtocol()
    // Read once during onActivityCreated, so it must be set before then; false gives INVISIBLE,
    // which keeps the button's layout space.
    var backVisible = true

    @SuppressLint("AddJavascriptInterface")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        title = arguments?.getString("EXTRA_KEY_TITLE") ?: ""
        url = arguments?.getString("EXTRA_KEY_URL") ?: ""
        path = arguments?.getString("EXTRA_KEY_PATH") ?: ""

        // The fragment must be created with PROTOCOL_INFO, otherwise this non-null cast throws.
        protocol = arguments?.getSerializable(PROTOCOL_INFO) as LessonProtocol
        contractId = protocol.id

        titleTv.text = title
        titleTv.setPadding(ScreenUtils.dpToPx(requireContext(), 10f), 0, ScreenUtils.dpToPx(requireContext(), 10f), 0)
        titleTv.maxLines = 1
        // Together with maxLines = 1, long titles are cut to a single line ending in an ellipsis.
        titleTv.ellipsize = TextUtils.TruncateAt.valueOf("END")
        back.visibility = if (backVisible) View.VISIBLE else View.INVISIBLE
        CommonUtils.setClickListener(close) {
            // popBackStack returns Unit, so the activity back press runs only when there is no
            // parent fragment or child manager.
            parentFragment?.childFragmentManager?.popBackStack() ?: activity?.onBackPressed()
        }
        if (path.isNotEmpty()) {
            NetworkInitializer.INSTANCE.getEnvironment()
            // The path is appended verbatim, e.g. base "h/x" plus path "/p" gives "h/x/p".
            url += path
        }

        protocol = arguments?.getSerializable(PROTOCOL_INFO) as LessonProtocol
        // The click handler branches on this exact label text, so both literals must match here
        // and below.
        nextBtn.text = if (protocol.needSign) "确认购课合同" else "查看电子合同"
        CommonUtils.setClickListener(nextBtn) {
            if (nextBtn.text.toString() == "确认购课合同") {
                // The confirm screen opens only when checkLogin returns true, and it receives
                // protocol.id as "contractId".
                if (LoginChecker.checkLogin(requireActivity())) {
                    toast("确认合同")
                    val intent = Intent(context, ContractConfirmActivity::class.java)
                    intent.putExtra("contractId", contractId)
                    startActivity(intent)
                }
            } else if (nextBtn.text.toString() == "查看电子合同") {
                toast("查看合同")
                // Requests phone state and storage permissions without a rationale; the grant
                // callback is EmptyCallback.INSTANCE.
                val request = Permissions.with(requireActivity())
                    .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                request.showRationale = false
                request.grantedCallback = EmptyCallback.INSTANCE
                request.start()
            }
        }

        webViewWrapper = WebViewWrapper(webViewContainer, progressBar, ProtocolKeyListener(this))
        CommonUtils.setClickListener(back) {
            // While the page has history, back navigates inside it and reveals close, so the user
            // can leave in one tap.
            if (webViewWrapper?.webView!!.canGoBack()) {
                close.visibility = View.VISIBLE
                webViewWrapper?.webView!!.goBack()
            } else {
                parentFragment?.childFragmentManager?.popBackStack() ?: activity?.onBackPressed()
            }
        }
        // Registered before loadUrl, so page scripts can reach "androidTest" from the first load.
        webViewWrapper?.addJavascriptInterface(JsInterface(requireActivity() as YxBaseActivity), "androidTest")
        webViewWrapper?.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_general_protocol, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
