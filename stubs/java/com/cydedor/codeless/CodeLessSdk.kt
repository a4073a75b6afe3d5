// Stand-in for the CodeLess analytics SDK's entry point (vendor SDK, on no public registry). Plain:
// no page or click events are collected or sent, so the token encryptor is never needed.
package com.cydedor.codeless

import android.app.Activity
import android.app.Application
import android.os.Bundle

object CodeLessSdk {
    val callback: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun setDebug(debug: Boolean) {}

    fun needPrintLog(print: Boolean) {}

    fun init(application: Application, appId: String, appKey: String, encryptToken: (token: String, key: String) -> String) {}
}
