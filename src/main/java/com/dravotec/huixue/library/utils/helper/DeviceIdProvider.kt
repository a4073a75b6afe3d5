package com.dravotec.huixue.library.utils.helper

import android.content.Context
import java.util.UUID

/**
 * This install's device id: a random UUID made on first use and kept in the app's preferences.
 */
class DeviceIdProvider(private val context: Context) {

    val uuid: String
        get() {
            val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
            return prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("uuid", it).apply()
            }
        }
}
