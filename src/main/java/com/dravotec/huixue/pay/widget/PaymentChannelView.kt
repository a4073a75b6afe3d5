/*
 * A selectable payment-option row. At construction it reads a channel type and a selected-icon
 * resource from XML attributes, inflates its layout and sets the icon and label for that channel.
 * Each tap toggles a check icon and reports the new state to onPaymentSelectListener. The
 * attribute must match a PaymentChannel value or construction throws, and the icon and label are
 * set only once, so assigning paymentChannel later changes what the listener reports but not what
 * is shown.
 */
package com.dravotec.huixue.pay.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.dravotec.huixue.pay.PaymentChannel

import app.core.common.pay.ColorRes
import app.core.common.pay.DrawableRes
import app.core.common.pay.IdRes
import app.core.common.pay.LayoutRes
import app.core.common.pay.StyleableRes
import com.dravotec.base.utils.ext.getViewColor
import com.dravotec.base.utils.ext.getViewDrawable
import app.core.kit.ui.ext.inflateInto
import app.core.kit.ui.ext.setDrawableStates
import com.dravotec.common.ext.setOnClick
import app.core.kit.ui.ext.setSrc
import com.dravotec.huixue.library.utils.ScreenUtils

class PaymentChannelView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * The default is always replaced in init by the channel matching the XML attribute.
	 */
	var paymentChannel: PaymentChannel = PaymentChannel.WEI_XIN_PAY

	/**
	 * Invoked after every tap with this view, its channel and the new selected state; it does
	 * nothing by default.
	 */
	var onPaymentSelectListener: (PaymentChannelView, PaymentChannel, Boolean) -> Unit = { _, _, _ -> }

	/**
	 * Read only while the state drawable is built in init, so changing it afterwards does not
	 * change the icon.
	 */
	var selectedIconResId = 0

	init {
		val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.PaymentChannelView, defStyleAttr, 0)
		try {
			// A missing attribute yields -1, which matches a channel only if some PaymentChannel
			// has value -1; otherwise the next line throws.
			val paymentChannelType = typedArray.getInt(StyleableRes.PaymentChannelView_pcv_payment_channel_type, -1)
			paymentChannel = PaymentChannel.values().firstOrNull { it.value == paymentChannelType }
				?: throw IllegalArgumentException("支付类型只能为 0， 1， 2， 当前值是$paymentChannelType")
			selectedIconResId = typedArray.getResourceId(StyleableRes.PaymentChannelView_pcv_payment_channel_selected, DrawableRes.mine_icon_selected)
		} finally {
			// Runs in finally so the TypedArray is recycled even when the channel lookup throws.
			typedArray.recycle()
		}
		inflateInto(this, LayoutRes.view_payment_channel, true)

		minHeight = ScreenUtils.dpToPx(context, 75)
		setBackgroundColor(getViewColor(this, ColorRes.c01))
		val selectIv: ImageView = findViewById(IdRes.selectIv)

		setOnClick(this, {
			// Toggles the icon first, then mirrors the state onto the row so both stay in step
			// before the listener sees it.
			selectIv.isSelected = !selectIv.isSelected
			isSelected = selectIv.isSelected

			onPaymentSelectListener(this, paymentChannel, selectIv.isSelected)
		})

		//选择状态
		val drawable = StateListDrawable()

		// StateListDrawable uses the first entry whose states match, so this selected entry must
		// be added before the stateless fallback below, which matches every state.
		setDrawableStates(drawable, selected = true) { getViewDrawable(selectIv, selectedIconResId) }

		setDrawableStates(drawable) { getViewDrawable(selectIv, DrawableRes.mine_icon_unselected) }
		setSrc(selectIv, drawable)

		//根据支付渠道设置图标和文字
		when (paymentChannel) {
			PaymentChannel.WEI_XIN_PAY -> {
				var channelIv: ImageView = findViewById(IdRes.channelIv)
				channelIv.setImageDrawable(getViewDrawable(this, DrawableRes.pay_wx))
				val channelTv = findViewById<TextView>(IdRes.channelTv)
				channelTv.text = "使用微信支付"
			}

			PaymentChannel.ALI_PAY -> {
				val channelIv: ImageView = findViewById(IdRes.channelIv)
				channelIv.setImageDrawable(getViewDrawable(this, DrawableRes.pay_zfb))
				val channelTv = findViewById<TextView>(IdRes.channelTv)
				channelTv.text = "使用支付宝支付"
			}

			else -> Unit
		}
	}

}
