/*
 * Drives the phone sign-up screen: it inflates the layout, wires the verification-code, grade,
 * register and privacy controls, and forwards user input to a RegisterPresenter that calls back
 * through the RegisterView methods. The presenter is created in onActivityCreated, and the click
 * handlers cast it to RegisterPresenter, so every handler and the lazy grade picker depend on that
 * assignment happening first. Each view accessor looks the widget up again through requireView(),
 * so accessors only work while the fragment's view exists. A shared privacyEvent flag, together
 * with the phone, password and code fields, decides whether the register button is enabled.
 */
package com.dravotec.huixue.pad.user.register

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ext.animateLayoutChange
import app.base.ext.buildSpannable
import app.base.ext.clearText
import app.base.ext.enableWhenAllHaveInput
import com.dravotec.base.utils.ext.fragmentColor
import app.base.ext.getTextOrEmpty
import com.dravotec.base.utils.ext.hideKeyboardFromFragment
import com.dravotec.common.ext.setClickListener
import app.base.ext.setUsersErrorMessage
import com.dravotec.huixue.library.data.AppInfo
import app.cache.api.HxCache
import app.kodein.config.KodeinHolder
import app.user.ColorIds
import app.user.DrawableIds
import app.user.LayoutIds
import app.ui.ids.LoginNavigator
import com.dravotec.huixue.pad.user.PrivacyEvent as PrivacyState
import app.ui.ids.ViewIds
import app.user.register.RegisterPresenter as IRegisterPresenter
import app.user.register.RegisterAgreementSpan
import app.user.register.RegisterView
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.RegisterParam
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam
import com.dravotec.huixue.library.widget.AccountEditText
import com.dravotec.huixue.pad.user.login.LoginFragment
import com.dravotec.huixue.pad.user.validate
import com.dravotec.huixue.pad.user.verifyPassword
import com.dravotec.huixue.pad.user.widget.VCodeTextView
import com.github.salomonbrys.kodein.instance
import com.allalix.button.YxButton

/**
 * 注册的 fragment
 */
@Suppress("UNCHECKED_CAST")
@ContainerOptions(CacheImplementation.NO_CACHE)
class RegisterFragment : BaseFragment(), RegisterView {

    /**
     * Set in onAttach only when the host activity implements LoginNavigator, otherwise null, and
     * cleared again in onDetach.
     */
    var usersNavigator: LoginNavigator? = null
    override lateinit var presenter: IRegisterPresenter
    override lateinit var vCodeDelegate: VCodeTextView

    @JvmField
    val appInfo: AppInfo = KodeinHolder.kodein.instance()
    /**
     * Lazy, so the picker is built on the first grade tap; reading it before onActivityCreated
     * assigns presenter would throw on the uninitialized lateinit.
     */
    private val gradeOptions by lazy { (presenter as RegisterPresenter).createGradePicker() }

    /**
     * Assigned in onActivityCreated to the activity's content frame, so getDecorView throws if
     * called earlier.
     */
    private lateinit var decorView: ViewGroup

    override fun getDecorView() = decorView
    /**
     * Grade code filled by setGrade, 0 until a grade is picked; registering checks the grade
     * label's text rather than this value.
     */
    private var studentGrade = 0
    /**
     * The same instance is handed to enableWhenAllHaveInput and toggled by privacyImg, so both see
     * one agreement state.
     */
    private var privacyEvent: PrivacyState = PrivacyState()

    companion object {
        // Stores the callback in the companion, shared by every instance, so each call replaces
        // the previous one; the default does nothing.
        fun newInstance(goToPrivacyView: () -> Unit = NewInstanceAction): RegisterFragment {
            this.goToPrivacyView = goToPrivacyView
            return RegisterFragment()
        }

        // Private setter so only newInstance can replace the callback.
        var goToPrivacyView: () -> Unit = NewInstanceAction
            private set

        private object NewInstanceAction : () -> Unit {
            override fun invoke() {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_normal_register, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = RegisterPresenter(this)
        decorView = requireActivity().window.decorView.findViewById(android.R.id.content)

        goLoginTv.apply {
            setClickListener {
                gotoLogin()
            }
            text = buildSpannable {
                addText("已有账户？去")
                color(fragmentColor(ColorIds.r25)) {
                    addText("登录")
                }
            }
        }
        // Assigns the code view itself as the delegate after apply has attached its click
        // listener.
        vCodeDelegate = vCodeTv.apply {
            setClickListener {
                val registerP = presenter as RegisterPresenter
                val phoneNumber = phoneEt.getTextOrEmpty()
                val password = passwordEt.getTextOrEmpty()
                // Both checks run before the && test, so phone and password errors can be shown at
                // the same time.
                val phoneNumberValidated = validate(phoneNumber, registerP.phoneVerifier, registerP.PhoneVerifiedCallback())
                val passwordValidated = validate(password, verifyPassword, registerP.PasswordVerifiedCallback())
                if (phoneNumberValidated && passwordValidated) {
                    this@RegisterFragment.apply {
                        // Disables the code button, shows progress and clears any old code error
                        // and input before the request is sent.
                        setVCodeClickable(false)
                        showProgress("正在获取验证码")
                        showVCodeError("")
                        clearVCodeInput()
                    }
                    registerP.apply {
                        uiSubscribeWithView(
                                userDataSource.getSignUpVCode(VCodeParam(1, phoneNumber)),
                                GetVCodeCallback(phoneNumber))
                    }
                }
            }
        }
        gradeTv.apply {
            setClickListener {
                // Closes the keyboard before the picker is shown.
                hideKeyboardFromFragment()
                gradeOptions.pickerView.show()
            }
        }
        registerTv.apply {
            // Automatic enabling watches the phone, password and code fields plus privacyEvent;
            // the real-name field is not part of the rule.
            enableWhenAllHaveInput(arrayOf<TextView>(phoneEt, passwordEt, vCodeEt), privacyEvent)
            setClickListener {
                // Only the grade label is checked here, since studentGrade stays 0 when nothing
                // was picked.
                if (gradeTv.getTextOrEmpty().isEmpty()) {
                    toast("年级不能为空，请选择您的当前年级")
                } else {
                    hideKeyboardFromFragment()
                    (presenter as RegisterPresenter).register(
                            RegisterParam(1,
                                    phoneEt.getTextOrEmpty(),
                                    studentGrade,
                                    passwordEt.getTextOrEmpty(),
                                    vCodeEt.getTextOrEmpty(),
                                    realNameEt.getTextOrEmpty(),
                                    false))
                }
            }
        }
        // Initial agreement comes from the cache; toggling below changes only this in-memory flag,
        // not the cache.
        privacyEvent.agreed = KodeinHolder.kodein.instance<HxCache>().isAgreePrivacy()
        privacyImg.setClickListener {
            privacyEvent.agreed = !privacyEvent.agreed
            updateRegisterState()
        }
        // Run once so the checkbox image and the button reflect the cached agreement before any
        // input.
        updateRegisterState()
        val str = SpannableStringBuilder("我已阅读并同意《APP使用许可及隐私协议》")
        // Range 0 to 7 colors the seven leading characters of the sentence, up to the opening
        // bracket.
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorIds.c07)), 0, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // From index 7 to the end, the bracketed agreement title gets the agreement span.
        str.setSpan(RegisterAgreementSpan(this@RegisterFragment), 7, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Needed so the TextView routes taps to clickable spans in its text.
        privacyTv.movementMethod = LinkMovementMethod.getInstance()
        privacyTv.text = str
    }

    /**
     * Each access repeats findViewById; requireView throws IllegalStateException once the view is
     * destroyed.
     */
    private val phoneEt
        get() = requireView().findViewById<AccountEditText>(ViewIds.phoneEt)
    private val vCodeEt
        get() = requireView().findViewById<EditText>(ViewIds.vCodeEt)
    private val vCodeTv
        get() = requireView().findViewById<VCodeTextView>(ViewIds.vCodeTv)

    private val passwordEt
        get() = requireView().findViewById<AccountEditText>(ViewIds.passwordEt)
    private val goLoginTv
        get() = requireView().findViewById<TextView>(ViewIds.goLoginTv)
    private val linearLayout
        get() = requireView().findViewById<LinearLayout>(ViewIds.linearLayout)
    private val gradeTv
        get() = requireView().findViewById<TextView>(ViewIds.gradeTv)
    private val phoneErrorTv
        get() = requireView().findViewById<TextView>(ViewIds.phoneErrorTv)
    private val vCodeErrorTv
        get() = requireView().findViewById<TextView>(ViewIds.vCodeErrorTv)
    private val passwordErrorTv
        get() = requireView().findViewById<TextView>(ViewIds.passwordErrorTv)
    private val realNameErrorTv
        get() = requireView().findViewById<TextView>(ViewIds.realNameErrorTv)
    private val realNameEt
        get() = requireView().findViewById<AccountEditText>(ViewIds.realNameEt)
    private val registerErrorTv
        get() = requireView().findViewById<TextView>(ViewIds.registerErrorTv)
    private val registerTv
        get() = requireView().findViewById<YxButton>(ViewIds.registerTv)
    private val privacyImg
        get() = requireView().findViewById<ImageView>(ViewIds.privacyImg)
    private val privacyTv
        get() = requireView().findViewById<TextView>(ViewIds.privacyTv)

    override fun showVCodeError(error: String) {
        // Called before the text changes so the resulting height change is animated.
        linearLayout.animateLayoutChange()
        vCodeErrorTv.setUsersErrorMessage(error)
    }

    override fun showPhoneNumberError(error: String) {
        phoneErrorTv.setUsersErrorMessage(error)
    }

    override fun showPasswordError(error: String) {
        passwordErrorTv.setUsersErrorMessage(error)
    }

    override fun showRegisterError(error: String) {
        linearLayout.animateLayoutChange()
        // Sets the text directly, unlike the other error views, which go through
        // setUsersErrorMessage.
        registerErrorTv.text = error
    }

    override fun showNameError(error: String) {
        realNameErrorTv.setUsersErrorMessage(error)
    }

    /**
     * Keeps the displayed grade name and the code sent in RegisterParam in step.
     */
    override fun setGrade(grade: String, code: Int) {
        gradeTv.text = grade
        studentGrade = code
    }

    override fun clearVCodeInput() {
        vCodeEt.clearText()
    }

    override fun robotLogin() {
        // Joins the fields with a comma, e.g. phone "123" and password "abc" give "123,abc",
        // stored in the static field before leaving the screen.
        val robotLoginInfo = "${phoneEt.getTextOrEmpty()},${passwordEt.getTextOrEmpty()}"
        LoginFragment.ROBOT_LOGIN_INFO = robotLoginInfo
        val activity = activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }

    fun gotoLogin() {
        // Returning to login relies on the previous screen being on the back stack; nothing
        // happens when the fragment is not attached.
        activity?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        usersNavigator = activity as? LoginNavigator
    }

    override fun onDetach() {
        super.onDetach()
        usersNavigator = null
    }

    fun updateRegisterState() {
        // Enabled only when agreed and phone, password and code are all non-empty, e.g. agreed
        // false keeps it disabled whatever was typed.
        privacyImg.setImageResource(if (privacyEvent.agreed) DrawableIds.icon_privacy_check else DrawableIds.icon_privacy_uncheck)
        registerTv.isEnabled = privacyEvent.agreed && !phoneEt.text.isNullOrEmpty() && !passwordEt.text.isNullOrEmpty() && !vCodeEt.text.isNullOrEmpty()
    }
}
