/*
 * Hosts PayResultFragment with a coloured status bar. start() puts the goods origin and the order
 * id into the intent under the fragment's keys, and onCreate reads them back and adds the fragment
 * only on a fresh launch.
 */
package com.dravotec.huixue.pay.ui.result

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.WindowManager
import com.dravotec.base.utils.ext.addFragment
import app.core.module.pay.R
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.alibaba.android.arouter.facade.annotation.Route
import org.jetbrains.anko.startActivity

@ContainerOptions(CacheImplementation.NO_CACHE)
@Route(path = "/hx_pay/payResultActivity")
class PayResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        val color = ContextCompat.getColor(this, R.color.c01)
        // The status bar colour can only be set from API 21 on, and the translucent flag must be
        // cleared for statusBarColor to show.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
        }
        // When there is saved state, the fragment manager restores the existing fragment, so
        // adding one here would stack a second copy.
        savedInstanceState ?: run {
            // A missing origin defaults to COURSE_DETAIL and a missing order id defaults to an
            // empty string.
            val from = intent.getSerializableExtra(PayResultFragment.GOODS_FROM) ?: GoodsInfo.GoodsFrom.COURSE_DETAIL
            val orderId = intent.getStringExtra(PayResultFragment.GOODS_ORDER_ID) ?: ""
            addFragment(this, PayResultFragment.newInstance(from as GoodsInfo.GoodsFrom, orderId), R.id.containerPayResult, PayResultFragment::class.java.simpleName)
        }
    }

    companion object {
        fun start(context: Context, from: GoodsInfo.GoodsFrom, orderId: String) {
            context.startActivity<PayResultActivity>(PayResultFragment.GOODS_FROM to from, PayResultFragment.GOODS_ORDER_ID to orderId)
        }
    }
}
