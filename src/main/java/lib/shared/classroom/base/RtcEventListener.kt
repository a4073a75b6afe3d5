package lib.shared.classroom.base

/**
 * What the host app tells the classroom SDK about this device and build.
 */
interface RtcEventListener {
    fun getDeviceCode(): Int

    fun getClientType(): Int

    fun getVersion(): String

    fun getChannel(): String

    fun getModel(): String

    fun getPlatform(): Int

    fun getSdkVersion(): String
}
