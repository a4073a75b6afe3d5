/*
 * Drives the sign-up screen. register validates the form, submits it through the repository and
 * routes the results to the RegisterView. A 1008 result from either registration or a code request
 * adds the phone to registeredPhones, the set given to the phone verifier. createGradePicker
 * returns a dialog that sends a grade name and its code to the view. GetVCodeCallback bundles the
 * four GetVCodeOn handlers, and uiSubscribeWithView attaches them to a code request.
 */
package com.dravotec.huixue.pad.user.register

import android.view.View
import app.user.register.RegisterPresenter as RegisterPresenterContract
import app.user.register.RegisterView
import d.a.a.a.m.f.api.label.GradeLevel
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.service.UploadService
import app.ui.dialog.picker.PickerDialog
import lib.mvp.ViewContract
import com.dravotec.huixue.library.data.channel.api.entities.request.RegisterParam
import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.dravotec.huixue.pad.user.validate as verify
import com.dravotec.huixue.pad.user.verifyPassword
import com.dravotec.huixue.pad.user.verifyPhoneNumber
import com.dravotec.huixue.pad.user.verifyRealName
import com.github.salomonbrys.kodein.instance
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import io.reactivex.Flowable
import timber.log.Timber

/**
 * register casts userDataSource to UserRepository, so whatever is injected here must be a
 * UserRepository.
 */
class RegisterPresenter(
        @JvmField
        val view: RegisterView,
        @JvmField
        val userDataSource: UploadService = KodeinHolder.kodein.instance()
) : RegisterPresenterContract {

    /**
     * Holds phones the server reported as already registered. It is filled by register and
     * GetVCodeOnFail, and because it is a set, duplicates collapse.
     */
    @JvmField
    val registeredPhones = mutableSetOf<String>()

    @JvmField
    val phoneVerifier = verifyPhoneNumber(registeredPhones, "该手机号已注册，请直接登录")

    /**
     * Resolved from Kodein. After a successful sign-up, register casts it to UserSpImpl to store
     * the chosen grade.
     */
    @JvmField
    val userSp: UserCacheSource = KodeinHolder.kodein.instance()

    /**
     * Links the view back to this presenter as soon as it is constructed.
     */
    init {
        view.presenter = this
    }

    fun createGradePicker(): PickerDialog {
        // The list order decides which name each index1 selects. toGrade must list the same codes,
        // or a selection falls through to -1.
        val grades = listOf(
                GradeLevel.gradeLookup.gradeName(11),
                GradeLevel.gradeLookup.gradeName(12),
                GradeLevel.gradeLookup.gradeName(13),
                GradeLevel.gradeLookup.gradeName(14),
                GradeLevel.gradeLookup.gradeName(15),
                GradeLevel.gradeLookup.gradeName(16),
                GradeLevel.gradeLookup.gradeName(21),
                GradeLevel.gradeLookup.gradeName(22),
                GradeLevel.gradeLookup.gradeName(23),
                GradeLevel.gradeLookup.gradeName(31),
                GradeLevel.gradeLookup.gradeName(36),
                GradeLevel.gradeLookup.gradeName(37)
        )
        return object : OnOptionsSelectListener {

            // index2 and index3 are ignored. The view parameter shadows the presenter's view,
            // which is why the call below uses this@RegisterPresenter.
            override fun onOptionsSelect(index1: Int, index2: Int, index3: Int, view: View?) {
                // maps the selected grade name back to its grade code
                val toGrade: (String) -> Int = {
                    when (it) {
                        // Branches are compared by equals in order, so if two codes gave the same
                        // name, the earlier code would win.
                        GradeLevel.gradeLookup.gradeName(11) -> 11
                        GradeLevel.gradeLookup.gradeName(12) -> 12
                        GradeLevel.gradeLookup.gradeName(13) -> 13
                        GradeLevel.gradeLookup.gradeName(14) -> 14
                        GradeLevel.gradeLookup.gradeName(15) -> 15
                        GradeLevel.gradeLookup.gradeName(16) -> 16
                        GradeLevel.gradeLookup.gradeName(21) -> 21
                        GradeLevel.gradeLookup.gradeName(22) -> 22
                        GradeLevel.gradeLookup.gradeName(23) -> 23
                        GradeLevel.gradeLookup.gradeName(31) -> 31
                        GradeLevel.gradeLookup.gradeName(36) -> 36
                        GradeLevel.gradeLookup.gradeName(37) -> 37
                        else -> -1
                    }
                }

                // Example: index1 = 6 picks gradeName(21), and toGrade maps it back to 21, so
                // setGrade receives that name and 21.
                this@RegisterPresenter.view.setGrade(grades[index1], toGrade(grades[index1]))
            }

        }.let {
            PickerDialog(view.context(), "请选择当前年级", it, grades, view.getDecorView())
        }
    }

    override fun getView(): ViewContract<*> = view

    fun register(registerParam: RegisterParam) {
        // All three checks run before being combined, so every failing field shows its own error
        // rather than stopping at the first.
        val phoneVerified = verify(registerParam.phone, phoneVerifier, view::showPhoneNumberError)
        val passwordVerified = verify(registerParam.password, verifyPassword, view::showPasswordError)
        // the student name is only checked for user type 1
        val realNameVerified = if (registerParam.userType == 1) {
            verify(registerParam.studentName, verifyRealName, view::showNameError)
        } else {
            true
        }
        // Clears any earlier code error on every attempt, even one that fails validation.
        view.showVCodeError("")
        if (phoneVerified && passwordVerified && realNameVerified) {
            // Only reached when every check passed. onFinally hides this progress indicator.
            view.showProgress("正在注册新账号")
            (userDataSource as UserRepository).register(registerParam)
                    .uiSubscribeBy(
                            {
                                view.toast("注册失败，请稍后重试")
                            },
                            onFail = {
                                // 1007: wrong verification code, 1008: phone number already registered
                                when (it.code) {
                                    1007 ->
                                        view.showVCodeError("验证码错误，请重新输入")
                                    // Same handling as GetVCodeOnFail: remember the phone and flag
                                    // the field.
                                    1008 -> {
                                        registeredPhones.add(registerParam.phone)
                                        view.showPhoneNumberError("该手机号已注册，请直接登录")

                                    }
                                    else -> view.showRegisterError(it.msg)
                                }

                            },
                            onNext = {
                                view.toast("注册成功")

                                (userSp as UserSpImpl).grade = registerParam.grade

                                Timber.i("注册完成，年级字段 = %s", (userSp as UserSpImpl).grade)

                                view.robotLogin()

                            },
                            onFinally = {
                                view.dismissProgress()
                            }
                    )
        }
    }

    /**
     * Each call returns a new callback that forwards its message to showPhoneNumberError.
     */
    fun PhoneVerifiedCallback() = RegisterPresenterGetVCodePhoneVerified1(view)

    /**
     * Each call returns a new callback that forwards its message to showPasswordError.
     */
    fun PasswordVerifiedCallback() = RegisterPresenterGetVCodePasswordVerified1(view)

    /**
     * The handlers of one sign-up code request for phoneNumber.
     */
    inner class GetVCodeCallback(phoneNumber: String) {
        // Only onFail receives phoneNumber, so a 1008 result marks the number that was requested.
        val onError = GetVCodeOnError(this@RegisterPresenter)
        val onNext = GetVCodeOnNext(this@RegisterPresenter)
        val onFail = GetVCodeOnFail(this@RegisterPresenter, phoneNumber)
        val onFinally = GetVCodeOnFinally(this@RegisterPresenter)
    }

    /**
     * Passes onError by position and the other three handlers by name, and returns whatever
     * uiSubscribeBy returns.
     */
    fun uiSubscribeWithView(request: Flowable<HxResult<Any?>>, callback: GetVCodeCallback) =
            request.uiSubscribeBy(callback.onError, onFinally = callback.onFinally, onFail = callback.onFail, onNext = callback.onNext)
}
