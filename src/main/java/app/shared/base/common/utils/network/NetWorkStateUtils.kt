package app.shared.base.common.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetWorkStateUtils {

    @JvmStatic
    fun getActiveNetworkInfo(context: Context): NetworkInfo? =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo

    /** The type name of the active network ("WIFI", "MOBILE", ...), or "" without one. */
    @JvmStatic
    fun getCurrentNetworkType(context: Context): String = getActiveNetworkInfo(context)?.typeName ?: ""
}
