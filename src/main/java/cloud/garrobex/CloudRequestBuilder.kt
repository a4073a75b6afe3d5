package cloud.garrobex

import android.content.Context
import android.os.Build
import com.allalix.cp.base.entity.AppInfo
import com.google.gson.Gson
import lib.shared.classroom.base.RtcEventListener

/**
 * The classroom SDK's set-up: the app context, what the host tells about the device, the RTC/RTM
 * app key and the session token the sdk_api services send.
 */
class CloudRequestBuilder(val context: Context, val rtcEventListener: RtcEventListener, val appKey: String) {

    var token: String = ""

    var userInfo: Any? = null

    fun getDeviceType(): String = rtcEventListener.getDeviceCode().toString()

    /**
     * The "deviceInfo" header: this device as JSON.
     */
    fun getHeaderValue(): String = Gson().toJson(AppInfo(rtcEventListener.getDeviceCode(), rtcEventListener.getClientType(),
            rtcEventListener.getVersion(), rtcEventListener.getModel(), rtcEventListener.getPlatform(), "", Build.VERSION.RELEASE))
}
