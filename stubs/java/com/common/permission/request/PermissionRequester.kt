// Stand-in for the company's runtime-permission library (com.common.permission), on no public registry:
// asks Android for the permissions not granted yet; the callback runs once all of them are granted.
package com.common.permission.request

import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import app.classroom.callback2.Callback

class PermissionRequester private constructor(private val activity: Activity) {
    private val permissions = ArrayList<String>()

    /** Whether a refused permission is explained before it is asked again (no explanation here). */
    var showRationale = true

    var callback: Callback? = null

    fun permission(vararg names: String) = apply { permissions.addAll(names) }

    fun request() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) callback?.onReady()
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 0)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = PermissionRequester(activity)
    }
}
