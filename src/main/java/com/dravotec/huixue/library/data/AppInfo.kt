package com.dravotec.huixue.library.data

/**
 * What this build is: bound once in the Kodein container by App and read wherever a screen or a
 * request depends on the device or the version.
 */
data class AppInfo(
    @JvmField val applicationId: String,
    @JvmField val checkVersionId: String,
    @JvmField val device: Device,
    @JvmField val versionCode: Int = 0,
    @JvmField var channel: String = "",
    @JvmField val deviceType: DeviceType? = null
) {
    fun isPhone(): Boolean = device == Device.PHONE
}
