package common.pay.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sends WeChat app payments; the handler of the latest payment gets WeChat's answer in
 * WXPayEntryActivity, which clears the list when it closes.
 */
object WXPayManager {
    var appId: String = ""

    val handlers: MutableList<PayResultHandler> = mutableListOf()

    /**
     * params are the server's pay parameters; false when WeChat did not take the request.
     */
    fun pay(context: Context, params: Map<String, String>, handler: PayResultHandler): Boolean {
        val api = WXAPIFactory.createWXAPI(context, appId)
        val request = PayReq().apply {
            appId = params["appId"] ?: WXPayManager.appId
            partnerId = params["partnerId"]
            prepayId = params["prepayId"]
            packageValue = params["package"] ?: "Sign=WXPay"
            nonceStr = params["nonceStr"]
            timeStamp = params["timeStamp"]
            sign = params["sign"]
        }
        return api.sendReq(request).also { if (it) handlers.add(handler) }
    }
}
