/*
 * Shows the details of one order and lets the user cancel it, pay for it or copy its number.
 * newInstance packs the order id and origin into arguments, and onActivityCreated reads them back,
 * creates the presenter and asks it to refresh. The presenter answers through onRefresh, which
 * rebuilds every view from the loaded OrderDetailsInfo. Unpaid orders drive the shared
 * OrderCountdowner, whose ticks update the countdown and whose finish triggers another refresh.
 * Cancel and payment events on RxBus also trigger a refresh, and onDestroyView stops the timer,
 * because onRefresh and the timer listener both need a live view.
 */
package com.dravotec.huixue.pad.user.order.detail

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.support.constraint.Group
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderDetailsInfo
import com.dravotec.huixue.library.utils.rxbus.event.CancelLessonEvent
import com.dravotec.huixue.library.utils.rxbus.event.PayedLessonEvent
import com.dravotec.huixue.pad.user.order.list.helper.OrderCountdowner
import com.dravotec.huixue.pad.user.order.list.helper.OrderTool
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeOnNext
import com.allalix.button.YxButton
import app.span.SpanBuilder
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import app.order.details.OrderDetailsPresenter
import app.order.details.OrderDetailsView
import app.replay.ui.toast.CommonUtils
import com.dravotec.common.ext.bindLifecycle
import com.dravotec.common.ext.onClick
import com.dravotec.common.ext.setClassTitleStyle
import app.ui.ids.R
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.BackToLessonHomeEvent
import app.ui.dialog.DialogHelper
import java.text.SimpleDateFormat

@ContainerOptions(CacheImplementation.NO_CACHE)
class OrderDetailFragment : BaseFragment(), OrderDetailsView {
    companion object {
        /**
         * The keys "order_id" and "key_from" must match the ones read in onActivityCreated, or the
         * fragment falls back to an empty id and origin 1.
         */
        fun newInstance(orderId: String, from: Int): OrderDetailFragment {
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            bundle.putInt("key_from", from)
            val fragment = OrderDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in onActivityCreated, so calling refresh or cancel before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: OrderDetailsPresenter
    @SuppressLint("SimpleDateFormat")
    val timeFormat = SimpleDateFormat("")
    @SuppressLint("SimpleDateFormat")
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val loginChecker: AppInfo = KodeinHolder.kodein.instance()
    /**
     * Stays empty when no id was passed; the refresh and cancel calls are then skipped.
     */
    private var orderId = ""
    /**
     * Decides the back action when isPhone() is false: 1 pops the parent's child back stack, and
     * any other value posts BackToLessonHomeEvent.
     */
    private var from = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_details, container, false)
    }

    /**
     * Every optional section is hidden first and only re-shown by the branch that matches the
     * status. After a refresh moves an order from 2 to 3, this keeps the old countdown and bottom
     * bar from staying visible.
     */
    override fun onRefresh(orderInfo: OrderDetailsInfo) {
        requireView().findViewById<TextView>(R.id.countdownTv).visibility = View.GONE
        requireView().findViewById<Group>(R.id.cancelGroup).visibility = View.GONE
        requireView().findViewById<Group>(R.id.payTimeGroup).visibility = View.GONE
        requireView().findViewById<Group>(R.id.payWayGroup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.bottomLayout).visibility = View.GONE

        // Statuses other than 2, 3 and 4 leave all optional sections hidden and statusTv
        // unchanged.
        when (orderInfo.status) {
            2 -> {
                requireView().findViewById<TextView>(R.id.statusTv).apply {
                    text = ""
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.mine_icon_dd, 0, 0, 0)
                }
                requireView().findViewById<TextView>(R.id.countdownTv).apply {
                    visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.bottomLayout).visibility = View.VISIBLE

                    // Initial text from the loaded countdown, shown before the first timer tick
                    // arrives.
                    text = "${OrderTool.formatRemainTime(orderInfo.orderCountDown)}"
                }
                // Click listeners are reassigned on every refresh, so only the latest orderInfo is
                // captured. The cancel callback runs only for a non-empty orderId.
                requireView().findViewById<YxButton>(R.id.cancelBtn).onClick {
                        OrderTool.showCancelDialog(requireContext()) {
                            if (orderId.isNotEmpty()) {
                                (presenter as OrderDetailPresenter).cancel(orderId)
                            }
                        }
                }

                requireView().findViewById<YxButton>(R.id.buyBtn).onClick {
                    if (loginChecker.isPhone()) {
                        // The third argument is the pre-discount cash price. For example,
                        // cashAmount 80 plus promotionPrice 20 gives 100, while studyCoin is
                        // passed separately.
                        GoodsInfo(
                                orderInfo.courseName,
                                orderInfo.sessionCount,
                                orderInfo.cashAmount + orderInfo.promotionPrice,
                                orderInfo.promotionPrice,
                                GoodsInfo.GoodsFrom.ORDER_DETAIL,
                                cashAmount = orderInfo.cashAmount,
                                studyCoin = orderInfo.studyCoin).also {
                            ARouter.getInstance().build("/hx_pay/paymentActivity").apply {
                                // paymentId is set on the GoodsInfo before withParcelable, so the
                                // parcel sent to the payment screen carries the order id.
                                it.paymentId = orderInfo.id
                                withParcelable("payGoodsInfo", it)
                            }.navigation()
                        }
                    } else {
                        DialogHelper.showDialog(DialogHelper.createDialog(this@OrderDetailFragment) {
                            setContent("")
                            setOkButton("") {

                            }
                        }.dialog)
                    }
                }

                // OrderCountdowner holds a single shared listener, so this assignment replaces any
                // earlier one. On finish the order is reloaded, and the new status re-renders the
                // page.
                OrderCountdowner.listener = { finish, time ->
                    if (finish) {
                        (presenter as OrderDetailPresenter).refresh(orderId)
                    } else {
                        requireView().findViewById<TextView>(R.id.countdownTv).apply {
                            text = "${OrderTool.formatRemainTime(time)}"
                        }
                    }
                }

                // Counts down from the same orderCountDown used for the initial text.
                OrderCountdowner.start(orderInfo.orderCountDown)
            }
            3 ->{
                requireView().findViewById<TextView>(R.id.statusTv).apply {
                    text = ""
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.mine_icon_cg, 0, 0, 0)
                }
                // Pay time and pay way show for status 3, but the payThrough check below can hide
                // pay way again.
                requireView().findViewById<Group>(R.id.payTimeGroup).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.payWayGroup).visibility = View.VISIBLE
            }
            4 ->{
                requireView().findViewById<TextView>(R.id.statusTv).apply {
                    text = ""
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.mine_icon_qx, 0, 0, 0)
                }
                // Only status 4 shows the cancel-time group.
                requireView().findViewById<Group>(R.id.cancelGroup).visibility = View.VISIBLE
            }
        }


        // Picks the title prefix from goodType; codes other than 1001, 1002 and 1005 share the
        // else label.
        val typeText = when (orderInfo.goodType) {
            1001 -> ""
            1002 -> ""
            1005 -> ""
            else -> ""
        }

        // Only the first character of subject is used, and an empty subject gives an empty string.
        val subjectText = if (orderInfo.subject.isEmpty()) "" else orderInfo.subject.first().toString()

        requireView().findViewById<TextView>(R.id.lessonNameTv).setClassTitleStyle(typeText,
                subjectText,
                orderInfo.courseName)

        // Joins the start–end times, a label for orderInfo.type and the session count, separated
        // by " . ".
        requireView().findViewById<TextView>(R.id.lessonTimeTv).text =
                "${timeFormat.format(orderInfo.startTime)}-${timeFormat.format(orderInfo.endTime)} . " +
                        "${when (orderInfo.type) {
                            1 -> ""
                            2 -> ""
                            3 -> ""
                            else -> ""
                        }} . " +
                        "${orderInfo.sessionCount}"

        requireView().findViewById<TextView>(R.id.lessonTeacherTv).text = "${orderInfo.courseTeacher}"
        // Only the first segment sits inside the AbsoluteSizeSpan sized from dimen T03; the
        // formatted cashAmount after close() keeps the view's own size.
        requireView().findViewById<TextView>(R.id.priceTv).text = SpanBuilder().apply {
            open(AbsoluteSizeSpan(requireContext().resources.getDimensionPixelSize(R.dimen.T03)))
            append("")
            close()
            append(CommonUtils.formatYuan(orderInfo.cashAmount))
        }.build()
        // The total adds study coins, cash and promotion, so 10 + 80 + 20 gives 110. The discount
        // line shows promotionPrice and the real price shows cashAmount.
        requireView().findViewById<TextView>(R.id.totalPriceTv).text = "${CommonUtils.formatYuanSymbol(orderInfo.studyCoin + (orderInfo.cashAmount + orderInfo.promotionPrice))}"
        requireView().findViewById<TextView>(R.id.totalDiscountTv).text = "${CommonUtils.formatYuanSymbol(orderInfo.promotionPrice)}"
        requireView().findViewById<TextView>(R.id.realPriceTv).text = "${CommonUtils.formatYuanSymbol(orderInfo.cashAmount)}"
        requireView().findViewById<TextView>(R.id.orderNoTv).text = orderInfo.id
        requireView().findViewById<TextView>(R.id.orderTimeTv).text = "${dateTimeFormat.format(orderInfo.createTime)}"
        // Cancel time and pay time both come from orderInfo.time; the status decides which group
        // is visible.
        requireView().findViewById<TextView>(R.id.cancelTimeTv).text = "${dateTimeFormat.format(orderInfo.time)}"
        requireView().findViewById<TextView>(R.id.payTimeTv).text = "${dateTimeFormat.format(orderInfo.time)}"
        // This check runs after the status branch and overrides it: payThrough -1 hides pay way
        // even for status 3, and any other value shows it for every status.
        if (orderInfo.payThrough == -1) {
            requireView().findViewById<Group>(R.id.payWayGroup).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.payWayGroup).visibility = View.VISIBLE
            // A null or empty payments list gives blank text. Otherwise each payment's payThrough
            // maps to a label, with a separator only between entries, so two payments give label,
            // separator, label.
            requireView().findViewById<TextView>(R.id.payWayTv).text = "${orderInfo.payments.let {
                if (it == null || it.isEmpty()){
                    ""
                } else{
                    buildString {
                        it.forEachIndexed { index, payment ->
                            append(when (payment.payThrough) {
                                1 -> ""
                                15 -> ""
                                21, 29 -> ""
                                97 -> ""
                                11, 12, 13 -> ""
                                else -> ""
                            })
                            if (index < it.size - 1) {
                                append("")
                            }
                        }
                    }
                }
            }}"
        }
        // Shows the formatted coin amount followed by the raw studyCoin value after a parenthesis.
        requireView().findViewById<TextView>(R.id.studyCoinTv).text = "${CommonUtils.formatYuanSymbol(orderInfo.studyCoin)}(${orderInfo.studyCoin}"
        // Copies the number currently shown in orderNoTv, not orderInfo.id directly, to the system
        // clipboard as plain text, then shows a toast.
        requireView().findViewById<TextView>(R.id.copyBtn).onClick {
            val clipboard = (requireContext().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
            val clip = ClipData.newPlainText("", requireView().findViewById<TextView>(R.id.orderNoTv).text.toString())
            clipboard.primaryClip = clip
            toast("")
        }
    }

    /**
     * The presenter must be created before the refresh call at the end, and the arguments are read
     * with defaults so a missing bundle still yields "" and 1.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter = OrderDetailPresenter(this)

        orderId = arguments?.getString("order_id", "") ?: ""
        from = arguments?.getInt("key_from", 1) ?: 1

        // When isPhone() is true the back arrow always acts as the activity's back press;
        // otherwise from chooses between popping the parent stack and posting an event.
        requireView().findViewById<ImageView>(R.id.backIv).onClick {
            if (loginChecker.isPhone()){
                requireActivity().onBackPressed()
            }else{
                if (from == 1) {
                    parentFragment?.childFragmentManager?.popBackStack()
                } else {
                    RxBus.post(BackToLessonHomeEvent())
                }
            }
        }

        // The first load is requested only when an order id was passed.
        if (orderId.isNotEmpty()) {
            (presenter as OrderDetailPresenter).refresh(orderId)
        }
        /**
         * 取消订单 刷新
         */
        RxBus.observe(CancelLessonEvent::class.java).subscribeOnNext {
            // Events for other orders are ignored. bindLifecycle limits the subscription to this
            // fragment's lifecycle, so later events do not refresh a dead view.
            if (it.orderId == orderId) {
                (presenter as OrderDetailPresenter).refresh(orderId)
            }
        }.bindLifecycle(this)

        /**
         * 支付完成 刷新
         */
        RxBus.observe(PayedLessonEvent::class.java).subscribeOnNext {
            // Same filter as the cancel subscription: only a payment for this order reloads the
            // page.
            if (it.orderId == orderId) {
                (presenter as OrderDetailPresenter).refresh(orderId)
            }
        }.bindLifecycle(this)
    }

    /**
     * The timer listener calls requireView, which throws once the view is gone, so the shared
     * timer is cancelled whenever the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        OrderCountdowner.cancelTimer()
    }
}
