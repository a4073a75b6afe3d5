package app.account.login

import android.app.Activity
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import com.github.salomonbrys.kodein.instance

/** Whether a user is signed in on this device (a stored user id). */
object LoginChecker {
    @JvmStatic
    fun checkLogin(activity: Activity): Boolean = KodeinHolder.kodein.instance<UserCacheSource>().hasUserId()
}
