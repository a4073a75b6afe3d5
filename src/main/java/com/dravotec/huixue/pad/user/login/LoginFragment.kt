/*
 * Runs the login screen: it inflates the form, fills in a saved account, and sends the typed or
 * supplied credentials to the presenter as a LoginParam. A privacy checkbox decides whether the
 * login button is enabled and whether quick login can start. Quick login starts another installed
 * client's authorization through a headless callback fragment, and a successful result comes back
 * into autoLogin. Navigators are taken from the host activity in onAttach and dropped in onDetach.
 * The companion object holds static state shared by every instance: the privacy-view callback and
 * a one-shot robot login string.
 */
package com.dravotec.huixue.pad.user.login

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.Manifest
import android.app.FragmentManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import app.base.ext.bindInputEnable
import app.base.ext.buildSpan
import com.dravotec.base.utils.ext.fragmentColor
import com.dravotec.base.utils.ext.hideKeyboard
import com.dravotec.common.ext.onViewClick
import com.dravotec.common.utils.ext.showErrorAnim
import app.base.ext.textString
import com.dravotec.base.utils.ext.viewColor
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.AppInfo
import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam
import app.cache.api.HxCache
import app.cache.api.UserCacheSource
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import app.kodein.config.KodeinHolder
import app.login.hfs.Account
import com.dravotec.huixue.library.utils.hfslogin.AuthCode
import app.login.hfs.LoginToastCallback
import app.login.hfs.HfsAuthCallbackFragment
import com.dravotec.huixue.library.utils.hfslogin.HFSClientType
import app.login.hfs.HfsLoginHelper
import app.ui.ids.MainNavigator
import app.ui.ids.LoginNavigator
import app.user.login.LoginAgreementSpan
import app.user.login.LoginView
import app.user.login.LoginNoopCallback
import app.user.login.LoginPresenter as ILoginPresenter
import com.dravotec.huixue.pad.user.PrivacyEvent
import com.dravotec.huixue.pad.user.R
import com.common.permission.request.PermissionRequester
import app.ui.dialog.DialogHelper
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.fragment_normal_login.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class LoginFragment : BaseFragment(), LoginView {

    //隐私协议
    private var privacyEvent = PrivacyEvent()

    private var pop: ListPopupWindow? = null
    override lateinit var presenter: ILoginPresenter
    // Resolved from Kodein when the fragment is constructed, but onActivityCreated casts it to
    // UserSpImpl, so any other binding throws a ClassCastException there.
    private val userSp: UserCacheSource = KodeinHolder.kodein.instance()

    // This and mainNavigator live only between onAttach and onDetach; while detached, the safe
    // calls on them do nothing.
    private var usersNavigator: LoginNavigator? = null//点击注册,忘记密码
    private var mainNavigator: MainNavigator? = null

    override fun getMainNavigator() = mainNavigator

    @JvmField
    val appInfo: AppInfo = KodeinHolder.kodein.instance()

    // Lazy, so requireContext runs only on first use inside the quick-login click, when the
    // fragment is attached. On SUCCESS, account is force-unwrapped, so a null account there
    // throws.
    private val authListener: HfsLoginHelper.Callback by lazy {
        object : LoginToastCallback(this@LoginFragment.requireContext()) {
            override fun onAuthResult(
                code: AuthCode,
                account: Account?
            ) {
                super.onAuthResult(code, account)
                if (code == AuthCode.SUCCESS) {
                    // The key is passed in the password slot and the token in the device slot of
                    // autoLogin.
                    autoLogin(account!!.account, account.key, account.token)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_normal_login, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is always this concrete LoginPresenter, which is what makes the later
        // casts to LoginPresenter succeed.
        presenter = LoginPresenter(this)


        goRegisterTv.text = buildSpan {
            addText("没有账户？去")
            color(this@LoginFragment.fragmentColor(R.color.r25)) { addText("注册") }
        }
        forgetPwdTv.onViewClick {
            usersNavigator?.gotoResetPassword()
        }

        kefuTipTv.text = buildSpan {
            addText("登录问题请联系客服人员：")
            color(kefuTipTv.viewColor(R.color.r01)) { addText(KEFU_PHONE) }
        }
        kefuTipTv.onViewClick {
            if (appInfo.isPhone()) {
                showKefuDialog()
            }
        }
        goRegisterTv.onViewClick {
            usersNavigator?.gotoRegister()
        }

        loginTv.onViewClick {
            hideKeyboard()
            // The form path passes no device value, unlike autoLogin. The device type is looked up
            // from Kodein again rather than taken from the appInfo field.
            val param = LoginParam(
                "1",
                usernameEt.textString(),
                passwordEt.textString(),
                deviceType = KodeinHolder.kodein.instance<AppInfo>().deviceType
            )
            (presenter as LoginPresenter).login(param)
        }

        bindInputEnable(loginTv,
            usernameEt,
            passwordEt,
            privacyEvent = privacyEvent
        )
        // The saved password is read under "key_password" with an empty default. fillSavedAccount
        // ignores it unless a non-empty account was stored.
        fillSavedAccount((userSp as UserSpImpl).getLoginAccount(),
            (userSp as UserSpImpl).yxSp.getString("key_password", ""))

        // The quick-login row starts hidden and is shown only when the student client is
        // installed. The click listener below is attached in either case.
        hfsLoginLayout?.let { layout ->

            layout.visibility = View.GONE
            if (HfsLoginHelper.INSTANCE.isClientInstalled(this@LoginFragment.requireContext(), HFSClientType.STUDENT)) {
                layout.visibility = View.VISIBLE

                bottomHintTv?.text = "好分数账号快速登录"
                bottomHintIv?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.log_logo_student))
            }

            // Checks run in this order: privacy consent, client installed, client version. Each
            // failure reports through authListener or a toast and stops before any activity is
            // started.
            bottomHintIv?.setOnClickListener {
                if (!privacyEvent.agreed) {
                    toast("需先阅读并同意勾选《隐私协议》")
                    return@setOnClickListener
                }
                val context = this@LoginFragment.requireContext()
                val clientType = HFSClientType.STUDENT
                val listener = authListener
                require(HfsLoginHelper.initialized) { "Please use init method to initialize first!" }
                if (!HfsLoginHelper.INSTANCE.isClientInstalled(context, clientType)) {
                    listener.onAuthResult(AuthCode.NO_INSTALL, null)
                    return@setOnClickListener
                }
                require(HfsLoginHelper.initialized) { "Please use init method to initialize first!" }
                // an unreadable version counts as 0, i.e. too old
                val versionCode = try {
                    context.packageManager.getPackageInfo(HfsLoginHelper.INSTANCE.getPackageNameFor(clientType), 0).versionCode
                } catch (e: Exception) {
                    0
                }
                // Because an unreadable version becomes 0, this rejects the client whenever
                // minVersion is positive.
                if (versionCode < clientType.minVersion) {
                    listener.onAuthResult(AuthCode.NO_SUPPORT_VERSION, null)
                    return@setOnClickListener
                }
                // the auth result comes back through a headless fragment
                val fragmentManager: FragmentManager = (context as FragmentActivity).fragmentManager
                // An existing fragment under this tag is reused, so repeated clicks never stack
                // callback fragments. executePendingTransactions attaches a new one right away,
                // because startActivityForResult needs an attached fragment.
                val callBackFragment = fragmentManager.findFragmentByTag("CallBackFragment") as HfsAuthCallbackFragment?
                    ?: HfsAuthCallbackFragment().also { fragment ->
                        fragmentManager.beginTransaction().add(fragment, "CallBackFragment").commitAllowingStateLoss()
                        fragmentManager.executePendingTransactions()
                    }
                callBackFragment.callback = listener
                try {
                    // Request code 11 belongs to the callback fragment, which receives the result
                    // and passes it to the callback set just above.
                    callBackFragment.startActivityForResult(Intent(clientType.authAction), 11)
                } catch (e: ActivityNotFoundException) {
                    listener.onAuthResult(AuthCode.NO_SUPPORT_VERSION, null)
                }
            }
        }

        // Expected form is "account,password": "u,p" gives autoLogin("u", "p"). A value with no
        // comma makes list[1] throw.
        if (ROBOT_LOGIN_INFO.isNotEmpty()) {
            val list = ROBOT_LOGIN_INFO.split(",")
            autoLogin(list[0], list[1])
        }

        account_selectorCb.visibility = View.GONE

        // The initial checkbox state comes from the stored agreement flag. Toggling below changes
        // only this in-memory flag and does not write it back to storage.
        privacyEvent.agreed = (KodeinHolder.kodein.instance<HxCache>() as HxSpImpl).isAgreePrivacy()

        // Each tap flips the flag and recomputes the icon and the button state through
        // refreshLoginButton.
        privacyImg.onViewClick {
            privacyEvent.agreed = !privacyEvent.agreed
            refreshLoginButton()
        }

        //set privacy content
        refreshLoginButton()

        val clause = "我已阅读并同意《APP使用许可及隐私协议》"
        val spanBuilder = SpannableStringBuilder(clause)
        // The first 7 characters, 我已阅读并同意, are only coloured. Index 7 to the end, the 《…》 title,
        // becomes clickable through LoginAgreementSpan.
        spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),
            R.color.c07)), 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanBuilder.setSpan(LoginAgreementSpan(this), 7, spanBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, the clickable span would not receive taps.
        privacyTv.movementMethod = LinkMovementMethod.getInstance()
        privacyTv.text = spanBuilder

        // No rationale is shown, and the noop callback ignores the outcome, so login goes on
        // whether the permission is granted or not.
        val permissionRequest = PermissionRequester.with(requireActivity())
            .permission(Manifest.permission.READ_PHONE_STATE)
        permissionRequest.showRationale = false
        permissionRequest.callback = LoginNoopCallback.INSTANCE
        permissionRequest.request()
    }

    override fun showLoginError(message: String) {
        // The message replaces the text in errorTv and is not cleared here.
        rootLayout.showErrorAnim()
        errorTv.text = message
    }

    private fun fillSavedAccount(account: String?, pwd: String?) {
        if (!account.isNullOrEmpty()) {
            usernameEt.setText(account)
            // Puts the cursor after the last character of the restored account.
            usernameEt.setSelection(account.length)
            passwordEt.setText(pwd)
        }
    }

    // Posting to loginTv defers the login until the view's message queue runs, after
    // onActivityCreated returns. It also fills the fields with the credentials used.
    fun autoLogin(account: String? = null, pwd: String? = null, device: String? = null) {
        loginTv.post {
            val param = LoginParam("1", account, pwd, device, deviceType = KodeinHolder.kodein.instance<AppInfo>().deviceType)
            (presenter as LoginPresenter).login(param)
            fillSavedAccount(account, pwd)
            // Clearing the static string makes a robot login happen once only, not again when the
            // fragment is recreated.
            ROBOT_LOGIN_INFO = ""
        }
    }

    private fun dialDefault() {
        val intent = Intent()
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$KEFU_PHONE")
        // NEW_TASK is set on the dial intent before it is started from the fragment.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun showKefuDialog() {
        // The colour span is lost here, because the dialog receives only toString() of the text.
        val tempContent = buildSpan {
            addText("是否拨打客服电话：")
            color(this@LoginFragment.fragmentColor(R.color.r01)) { addText(KEFU_PHONE) }
        }
        DialogHelper.showDialog(DialogHelper.createDialog(this) {
            setContent(tempContent.toString())

            setOkButton("拨打", dismissOnClick = true) {
                dialDefault()
            }
        }.dialog)
    }

    private fun refreshLoginButton() {
        // Only the icon and the enabled state change here; the flag itself is set by the caller.
        privacyImg.setImageResource(if (privacyEvent.agreed) {
            R.drawable.icon_privacy_check
        } else {
            R.drawable.icon_privacy_uncheck
        })
        // Enabled only when consent is given and both fields are non-empty. A null Editable counts
        // as empty through the == true comparison.
        loginTv.isEnabled = privacyEvent.agreed && usernameEt.text?.isNotEmpty() == true && passwordEt.text?.isNotEmpty() == true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement the interface leaves this null and its
        // navigation clicks do nothing.
        usersNavigator = activity as? LoginNavigator

        mainNavigator = activity as? MainNavigator
    }

    override fun onDetach() {
        super.onDetach()
        usersNavigator = null
        mainNavigator = null
    }

    companion object {
        const val KEFU_PHONE = "555–0100–199"
        /**
         * Static and shared by every instance. It is replaced on each newInstance call and can be
         * written only from inside this class.
         */
        var goToPrivacyView: (() -> Unit) = {}
            private set
        /**
         * Read once in onActivityCreated, then reset to empty by autoLogin.
         */
        var ROBOT_LOGIN_INFO: String = ""

        /**
         * Stores the callback globally before creating the fragment, so the latest call decides it
         * for every LoginFragment.
         */
        fun newInstance(goToPrivacyView: (() -> Unit) = {}): LoginFragment {
            Companion.goToPrivacyView = goToPrivacyView
            return LoginFragment()
        }
    }
}
