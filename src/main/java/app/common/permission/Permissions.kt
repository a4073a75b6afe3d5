package app.common.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import app.classroom.callback2.Callback
import app.classroom.callback2.Listener

/**
 * Asks for runtime permissions from an activity. Permissions already held go straight to
 * [grantedCallback]; the others are asked through a headless fragment, and the answer calls
 * [grantedCallback] when all are granted, else [deniedCallback].
 */
class Permissions private constructor(private val activity: FragmentActivity) {

    private var permissions: Array<out String> = emptyArray()

    var showRationale = false
    var grantedCallback: Callback? = null
    var deniedCallback: Listener? = null

    fun permissions(vararg permissions: String) = apply { this.permissions = permissions }

    fun permission(vararg permissions: String) = permissions(*permissions)

    fun showRationale(show: Boolean) = apply { showRationale = show }

    fun onGranted(callback: Callback) = apply { grantedCallback = callback }

    fun onDenied(listener: Listener) = apply { deniedCallback = listener }

    fun start() = request()

    fun request() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            grantedCallback?.onReady()
            return
        }
        val fragment = RequestFragment()
        fragment.request = this
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    class RequestFragment : Fragment() {
        var request: Permissions? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val r = request ?: return
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                r.grantedCallback?.onReady()
            } else {
                r.deniedCallback?.onChange()
            }
        }
    }

    companion object {
        private const val TAG = "permissions"
        private const val REQUEST_CODE = 0x51

        @JvmStatic
        fun with(activity: Activity) = Permissions(activity as FragmentActivity)
    }
}
