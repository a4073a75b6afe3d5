/*
 * Supplies, as a function, the private SharedPreferences file "Yx_NET_SP_V1" of the application
 * that YxNetworkManager.init stored.
 */
package com.allalix.network

import android.content.Context
import android.content.SharedPreferences
import app.network.YxNetworkConfig

object SwitchEnvironmentSpProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // Throws NullPointerException if called before that init.
        return YxNetworkConfig.application!!.getSharedPreferences(
            "Yx_NET_SP_V1",
            Context.MODE_PRIVATE
        )
    }
}
