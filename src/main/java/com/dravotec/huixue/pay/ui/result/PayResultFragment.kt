/*
 * Shows the payment result screen and decides where the back icon and the finish button navigate.
 * The choice depends on the goods origin and order id that newInstance stores in the arguments.
 * For course detail, phones route to the main activity and other devices post an RxBus event. For
 * the two order origins, the screen goes back, finishes or opens order detail.
 */
package com.dravotec.huixue.pay.ui.result

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.common.ext.setOnClick
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.BackToLessonHomeEvent
import app.core.module.pay.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.dravotec.huixue.library.utils.rxbus.event.JumpToOrderDetailFromPayResultEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.fragment_pay_result.*

@ContainerOptions(CacheImplementation.NO_CACHE)
@Route(path = "/hx_pay/payResultFragment")
class PayResultFragment : BaseFragment() {

    // App information is resolved from the Kodein container when the fragment is constructed, and
    // only isPhone() is read from it here.
    private val kodein: AppInfo = KodeinHolder
            .kodein
            .instance()

    companion object {
        // These argument keys are also used by PayResultActivity as its intent extra names.
        const val GOODS_FROM = "goodsFrom"
        const val GOODS_ORDER_ID = "goodsOrderId"

        // Both values are stored in the arguments bundle so that they are still available when the
        // fragment is recreated.
        fun newInstance(from: GoodsInfo.GoodsFrom, orderId: String): PayResultFragment =
                PayResultFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(GOODS_FROM, from)
                    bundle.putString(GOODS_ORDER_ID, orderId)
                    arguments = bundle
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_pay_result, container, false)

    @SuppressLint("WrongConstant")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments fall back to COURSE_DETAIL and an empty order id, which matches the
        // activity's defaults.
        val goodsFrom = arguments?.getSerializable(GOODS_FROM) ?: GoodsInfo.GoodsFrom.COURSE_DETAIL
        val goodsOrderId = arguments?.getString(GOODS_ORDER_ID, "") ?: ""
        // For course detail, the back icon sends phones to tab 0 of the main activity with
        // NEW_TASK and CLEAR_TOP, which clears activities above it, while other devices post
        // BackToLessonHomeEvent instead.
        hxTitleBar.leftIconView.setOnClick {
            when (goodsFrom) {
                GoodsInfo.GoodsFrom.COURSE_DETAIL -> {
                    if (kodein.isPhone()) {
                        ARouter.getInstance()
                                .build("/hx_main/mainActivity")
                                .withInt("MAIN_ACTIVITY_JUMP_TAB_PARAM", 0)
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation()
                    } else {
                        RxBus.post(BackToLessonHomeEvent())
                    }
                }
                // Both order origins simply return to the previous screen.
                GoodsInfo.GoodsFrom.ORDER_DETAIL, GoodsInfo.GoodsFrom.ORDER_LIST -> {
                    activity?.onBackPressed()
                }
                else -> Unit
            }
        }

        // The finish button works like the back icon, except that the course-detail route also
        // passes the order id, either in the main activity extras or in
        // JumpToOrderDetailFromPayResultEvent.
        finishBtn.setOnClick {
            when (goodsFrom) {
                GoodsInfo.GoodsFrom.COURSE_DETAIL -> {
                    if (kodein.isPhone()) {
                        ARouter.getInstance()
                                .build("/hx_main/mainActivity")
                                .withInt("MAIN_ACTIVITY_JUMP_TAB_PARAM", 0)
                                .withInt("MAIN_ACTIVITY_JUMP_ACTIVITY_PARAM", 0)
                                .withString("MAIN_ACTIVITY_JUMP_ORDER_ID_PARAM", goodsOrderId)
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation()
                    } else {
                        RxBus.post(JumpToOrderDetailFromPayResultEvent(goodsOrderId))
                    }
                }
                // When the origin is order detail, the button only finishes the host activity.
                GoodsInfo.GoodsFrom.ORDER_DETAIL -> {
                    activity?.finish()
                }
                GoodsInfo.GoodsFrom.ORDER_LIST -> {
                    // When the origin is the order list, order detail opens for this id before the
                    // result screen finishes, so the result screen does not stay on the back
                    // stack.
                    ARouter.getInstance()
                            .build("/hx_user/orderDetailActivity")
                            .withString("key_order_id", goodsOrderId)
                            .navigation()
                    activity?.finish()
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
