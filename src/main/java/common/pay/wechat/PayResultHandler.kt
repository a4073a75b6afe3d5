package common.pay.wechat

import android.content.Context

/**
 * Receives the answer of one WeChat payment (WXPayEntryActivity passes it on).
 */
interface PayResultHandler {
    fun onSuccess(context: Context)

    fun onFailure(context: Context, code: Int, message: String)

    fun onCancel(context: Context)
}
