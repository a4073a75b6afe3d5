/*
 * Shows an order's details and collects the buyer's payment choice, then starts payment through
 * the presenter. newInstance stores a GoodsInfo in the arguments. onActivityCreated builds the
 * presenter and PaymentUtils, fills the price views, preselects WeChat and wires the pay button,
 * the privacy toggle and the policy link. The pay button checks the privacy consent, and for
 * WeChat also that the app is installed, before preparePay calls presenter.payOrder. An H5 payment
 * opens H5PayActivity with request code 100; a successful result from it, or a direct call from
 * the presenter, runs success, which opens the result screen and finishes the host activity.
 */
package com.dravotec.huixue.pay.ui.pay

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.PayedLessonEvent
import com.dravotec.huixue.pay.H5PayActivity
import com.dravotec.huixue.pay.PaymentChannel
import com.dravotec.huixue.pay.PaymentUtils
import com.dravotec.huixue.pay.R
import com.dravotec.huixue.pay.ui.result.PayResultActivity
import com.dravotec.huixue.pay.widget.PaymentChannelView
import com.dravotec.common.ext.formatYuanSymbol
import com.dravotec.base.utils.ext.hideKeyboardFromFragment
import com.dravotec.common.ext.setOnSafeClick
import kotlinx.android.synthetic.main.fragment_payment.*
import org.jetbrains.anko.intentFor
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.pay.payment.PaymentView
import app.pay.payment.PrivacyPolicySpan
import app.pay.payment.PaymentPresenter as IPaymentPresenter
import app.pay.payment.PaymentPresenterImpl as PaymentPresenter

@ContainerOptions(CacheImplementation.NO_CACHE)
class PaymentFragment : BaseFragment(), PaymentView {
    /**
     * Assigned in onActivityCreated, so reading it through getPaymentUtils before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentUtils: PaymentUtils

    override fun getPaymentUtils() = paymentUtils

    override lateinit var presenter: IPaymentPresenter

    /**
     * Starts as true, so consent is given by default; whenThePrivacyChanged flips it, and the pay
     * button refuses to proceed while it is false.
     */
    private var privacyChecked = true

    private lateinit var goodsInfo: GoodsInfo

    override fun getGoodsInfo() = goodsInfo

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = PaymentPresenter(this)
        paymentUtils = PaymentUtils(requireActivity())
        // A missing arguments bundle or a missing key falls back to a default-constructed
        // GoodsInfo instead of failing.
        goodsInfo = arguments?.getParcelable<GoodsInfo>(PAY_GOODS_INFO) ?: GoodsInfo()
        // Enables the pay button and clears the shield flag at start.
        setPayShield(false)
        orderNameTv.text = goodsInfo.name
        orderNumberTv.text = "${goodsInfo.sessionCount}"
        // With a positive promotionPrice, priceTv shows the promotion price and the original price
        // appears struck through; otherwise priceTv shows price and the original is hidden.
        // payPriceTv shows cashAmount in both branches.
        if (goodsInfo.promotionPrice > 0) {
            priceTv.text = formatYuanSymbol(goodsInfo.promotionPrice)
            payPriceTv.text = formatYuanSymbol(goodsInfo.cashAmount)
            // The OR adds strike-through while keeping the paint flags already set.
            originPriceTv.paintFlags = originPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originPriceTv.text = formatYuanSymbol(goodsInfo.price)
            originPriceTv.visibility = View.VISIBLE
        } else {
            priceTv.text = formatYuanSymbol(goodsInfo.price)
            payPriceTv.text = formatYuanSymbol(goodsInfo.cashAmount)
            originPriceTv.visibility = View.GONE
        }
        val studyCoin = goodsInfo.studyCoin
        studyCoinTv.text = formatYuanSymbol(studyCoin) + "(" + studyCoin + ""
        weiXinPayChannel.onPaymentSelectListener = ::paymentSelect
        aliPayChannel.onPaymentSelectListener = ::paymentSelect
        // Preselecting WeChat means paymentChannel is non-null once setup finishes.
        selectChannel(weiXinPayChannel, PaymentChannel.WEI_XIN_PAY)
        payImmTv.setOnSafeClick {
            if (!privacyChecked) {
                toast("请先阅读并同意《APP使用许可及隐私协议》")
            } else if (paymentChannel == PaymentChannel.WEI_XIN_PAY && !WXAPIFactory.createWXAPI(requireContext(), "").isWXAppInstalled) {
                Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
            } else {
                preparePay()
            }
        }


        privacyImg.setOnSafeClick {
            whenThePrivacyChanged()
        }
        // 点击高亮
        val spannableString = SpannableStringBuilder("我已阅读并同意《APP使用许可及隐私协议》")
        // Characters 0 to 7 get the colour span, and the rest of the text from index 7 carries the
        // policy span.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.c08)), 0, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(PrivacyPolicySpan(this), 7, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod, click spans inside the TextView do not receive taps.
        privacyTv.movementMethod = LinkMovementMethod.getInstance()
        privacyTv.text = spannableString
    }

    /**
     * A null pay type from PaymentUtils shows a toast. Otherwise, when cashAmount is 0 or less,
     * payOrder gets 1 whatever channel is selected; for example, a cashAmount of 0 sends 1 even
     * with Alipay chosen.
     */
    private fun preparePay() {
        val payType = paymentUtils.getPayType(paymentChannel)
        if (payType == null) {
            toast("请选择支付方式")
        } else {
            presenter.payOrder(if (goodsInfo.cashAmount <= 0) {
                1
            } else {
                payType
            })
        }
    }

    /**
     * Flips the consent flag and swaps the checkbox icon to match.
     */
    private fun whenThePrivacyChanged() {
        privacyChecked = !privacyChecked
        when (privacyChecked) { // 选中
            true ->
                privacyImg.setImageResource(R.drawable.icon_privacy_check)
            else ->
                privacyImg.setImageResource(R.drawable.icon_privacy_uncheck)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_payment, container, false)

    /**
     * Request code 100 is the one onActivityResult checks for.
     */
    override fun payByH5(url: String): Unit = this.run {
        startActivityForResult(requireActivity().intentFor<H5PayActivity>("PAY_URL" to url), 100)
    }

    /**
     * Forwards to selectChannel without reading the selected flag.
     */
    private fun paymentSelect(view: PaymentChannelView, channel: PaymentChannel, selected: Boolean) {
        selectChannel(view, channel)
    }

    /**
     * Clears both channel views before selecting the given one, so exactly one stays selected.
     */
    private fun selectChannel(view: PaymentChannelView, channel: PaymentChannel) {
        hideKeyboardFromFragment()
        weiXinPayChannel.isSelected = false
        aliPayChannel.isSelected = false
        view.isSelected = true
        paymentChannel = channel
    }

    var paymentChannel: PaymentChannel? = null

    private var payShield = false
    override fun getPayShield() = payShield

    /**
     * Only request 100 with RESULT_OK counts as success; cancelled or other results do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            success()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setPayShield(payShield: Boolean) {
        // The synthetic payImmTv resolves to null when no view is present, so the check lets the
        // presenter set the shield without crashing; the flag is stored either way.
        if (payImmTv != null) {
            payImmTv.isEnabled = !payShield
        }
        this.payShield = payShield
    }

    override fun success() {
        // Only orders from the order list or order detail post a PayedLessonEvent with the
        // paymentId; every origin opens PayResultActivity.
        when (goodsInfo.from) {
            GoodsInfo.GoodsFrom.ORDER_LIST, GoodsInfo.GoodsFrom.ORDER_DETAIL ->
                RxBus.post(PayedLessonEvent(goodsInfo.paymentId))
            else -> Unit
        }
        PayResultActivity.start(requireContext(), goodsInfo.from, goodsInfo.paymentId)
        requireActivity().finish()
    }

    companion object {
        const val PAY_GOODS_INFO = "payGoodsInfo"

        /**
         * Puts the GoodsInfo under PAY_GOODS_INFO, the key onActivityCreated reads it back from.
         */
        fun newInstance(goodsInfo: GoodsInfo): PaymentFragment {
            val fragment = PaymentFragment()
            val bundle = Bundle()
            bundle.putParcelable(PAY_GOODS_INFO, goodsInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
