/*
 * Shows step one of the contract confirmation flow: a real-name form where the name, ID number and
 * relationship fields are required and the email, contact address and detail address are optional.
 * onAttach picks the ConfirmStepNavigator, which is the host activity on a pad and the parent
 * fragment on a phone. Later, onActivityCreated wires per-field focus and text listeners, refills
 * every field from the shared-preferences cache, and sets up the next button. Pressing next checks
 * the required fields, validates the ID and email formats, and only after both pass asks the
 * navigator to add step two.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.dravotec.huixue.lesson.contract.confirm

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import app.lesson.confirm.listener.ConfirmStepNavigator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.cache.api.UserCache
import app.course.ColorIds
import app.course.LayoutRes2
import app.course.ViewIds
import app.kodein.config.KodeinHolder
import app.lesson.confirm.listener.DetailAddressTextWatcher
import app.lesson.confirm.listener.EmptyFocusListener
import app.lesson.confirm.listener.NameTextWatcher
import app.replay.ui.toast.CommonUtils
import app.base.ext.buildSpannable
import com.dravotec.huixue.library.data.AppInfo
import app.util.isPad
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.cache.impl.ContractConfirmCacheImpl
import com.allalix.button.YxButton
import com.github.salomonbrys.kodein.TypeReference
import unnamed.FocusChangeListener
import java.util.regex.Pattern

/**
 * 第一步：实名认证
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ConfirmOneFragment : BaseFragment() {
    /**
     * Takes no arguments because step one fills its fields from the cache, not from fragment
     * arguments.
     */
    companion object {
        fun newInstance(): BaseFragment {
            return ConfirmOneFragment()
        }
    }

    /** 监听器 */
    private var contractNavigator: ConfirmStepNavigator? = null

    @JvmField var selectionStart: Int = 0
    @JvmField var selectionEnd: Int = 0
    @JvmField var beforeText: CharSequence? = null

    /** kodein 注入 */
    private val kodeinConfirm: AppInfo = KodeinHolder.kodein.let {
        it.kodein
        it.Instance(ConfirmOneKodeinTypeToken(), null)
    }
    /** 缓存 */
    val cacheStore: UserCache = KodeinHolder.kodein.let {
        it.kodein
        it.Instance(ConfirmOneCacheTypeToken(), null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the hint with only the " * " coloured by ColorIds.r25, matching the asterisks
        // that mark required fields.
        requireView().findViewById<TextView>(ViewIds.tip_tv).text = buildSpannable {
            addText("带")
            color(CommonUtils.getFragmentColor(this@ConfirmOneFragment, ColorIds.r25)) {
                addText(" * ")
            }
            addText("的都是必填项哦")
        }

        // The fields with FocusChangeListener each get a distinct index from 0 to 4 and share this
        // fragment, while the contact address field gets the shared EmptyFocusListener.instance
        // instead.
        requireView().findViewById<EditText>(ViewIds.nameEt).setOnFocusChangeListener(
                FocusChangeListener(0, this@ConfirmOneFragment))
        requireView().findViewById<EditText>(ViewIds.idNumberEt).setOnFocusChangeListener(
                FocusChangeListener(1, this@ConfirmOneFragment))
        requireView().findViewById<EditText>(ViewIds.relationshipEt).setOnFocusChangeListener(
                FocusChangeListener(2, this@ConfirmOneFragment))
        requireView().findViewById<EditText>(ViewIds.emailEt).setOnFocusChangeListener(
                FocusChangeListener(3, this@ConfirmOneFragment))
        requireView().findViewById<EditText>(ViewIds.contactAddressEt).setOnFocusChangeListener(
                EmptyFocusListener.instance)
        requireView().findViewById<EditText>(ViewIds.detailAddressEt).setOnFocusChangeListener(
                FocusChangeListener(4, this@ConfirmOneFragment))
        requireView().findViewById<EditText>(ViewIds.detailAddressEt).addTextChangedListener(
                DetailAddressTextWatcher(this@ConfirmOneFragment))

        val nextButton = requireView().findViewById<YxButton>(ViewIds.nextBtn)
        CommonUtils.setClickListener(nextButton) {
            val name = requireView().findViewById<EditText>(ViewIds.nameEt).text
            val idNumber = requireView().findViewById<EditText>(ViewIds.idNumberEt).text
            val relationship = requireView().findViewById<EditText>(ViewIds.relationshipEt).text

            // Only name, ID number and relationship are required; an empty email or address still
            // lets the form continue.
            if (name.isNotEmpty() && idNumber.isNotEmpty() && relationship.isNotEmpty()) {
                // The ID must be 18 characters: a first digit 1-9 and five more digits, a year
                // starting 18, 19, 20 or 3x, a month 01-12, a day, three digits, and a final digit
                // or X/x. return@run leaves only this run block, so a failed check shows its toast
                // and skips navigation, but the isPhone check below still runs.
                run {
                    // 判断身份证号格式
                    if (idNumber.isNotEmpty() && !idNumber.matches(
                                    "^[1-9]\\d{5}(18|19|20|(3\\d))\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$".toRegex())) {
                        toast("身份证号格式不正确")
                        return@run
                    }
                    // 判断email格式
                    val email = requireView().findViewById<EditText>(ViewIds.emailEt).text

                    // Checked only when non-empty; surrounding whitespace is allowed, so "
                    // a.b@x-y.com " passes, while "a@b" fails because the domain needs a dot and a
                    // letters-only ending.
                    if (email.isNotEmpty() && !email.matches(
                                    "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$".toRegex())) {
                        toast("邮箱格式不正确")
                        return@run
                    }
                    // The keyboard is hidden before the step-two fragment is added over this one.
                    CommonUtils.hideKeyboardFromFragment(this@ConfirmOneFragment)
                    // 添加第二步合同确认界面
                    contractNavigator?.addStepTwoFragment()
                }
                if (kodeinConfirm.isPhone()) {
                    val activity = context as ContractConfirmActivity
                }
            } else
                toast("请先完善信息")
        }

        // Both text watchers are attached before the cached values are set below, so each setText
        // call on those fields passes through them.
        requireView().findViewById<EditText>(ViewIds.nameEt).addTextChangedListener(
                NameTextWatcher(this@ConfirmOneFragment))

        // 加载保存的信息
        val cache = cacheStore as ContractConfirmCacheImpl

        // Each field is read from yxSP under its own key and defaults to an empty string when
        // nothing is saved; the cast above throws if cacheStore is not a ContractConfirmCacheImpl.
        requireView().findViewById<EditText>(ViewIds.nameEt).setText(
                cache.yxSP.getString("key_username", ""))
        requireView().findViewById<EditText>(ViewIds.idNumberEt).setText(
                cache.yxSP.getString("key_idNumber", ""))
        requireView().findViewById<EditText>(ViewIds.relationshipEt).setText(
                cache.yxSP.getString("key_relationship", ""))
        requireView().findViewById<EditText>(ViewIds.emailEt).setText(
                cache.yxSP.getString("key_email", ""))
        requireView().findViewById<EditText>(ViewIds.contactAddressEt).setText(
                cache.yxSP.getString("key_contact_address", ""))
        requireView().findViewById<EditText>(ViewIds.detailAddressEt).setText(
                cache.yxSP.getString("key_detail_address", ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.fragment_contract_confirm_one, container, false)
    }

    /** 去掉所有非汉字字符并去除首尾空白 */
    fun filterChinese(str: String): String {
        val regEx = "[^\u4e00-\u9fa5]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.replaceAll("").trim()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // On a pad the host activity must implement ConfirmStepNavigator or the cast throws; on a
        // phone the parent fragment must. A null parent leaves contractNavigator null, so the next
        // button then does nothing.
        if (requireContext().isPad())
            contractNavigator = activity as ConfirmStepNavigator
        else
            contractNavigator = parentFragment as ConfirmStepNavigator? ?: return
    }

    /** KodeinType */
    private class ConfirmOneKodeinTypeToken : TypeReference<AppInfo>()

    /**
     * TypeReference subclasses keep the generic type at runtime, so Kodein can resolve UserCache
     * and AppInfo bindings.
     */
    private class ConfirmOneCacheTypeToken : TypeReference<UserCache>()

}
