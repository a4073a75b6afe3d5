package chat.gateway

import android.content.Context
import android.os.Build
import app.messages.DeviceInfo
import im.Control

/**
 * Describes this client to the gate in its auth packet.
 */
class ClientInfoBuilder(val context: Context, val isPad: Boolean) {

    fun buildClientInfo(): DeviceInfo = DeviceInfo.newBuilder()
            .setOs(if (isPad) Control.OS.ANDROID_PAD else Control.OS.ANDROID_PHONE)
            .setName(Build.MODEL)
            .setModel(Build.MODEL)
            .setVersion(Build.VERSION.RELEASE)
            .build()
}
