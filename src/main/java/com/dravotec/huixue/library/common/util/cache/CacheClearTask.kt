package com.dravotec.huixue.library.common.util.cache

import android.app.Activity
import com.bumptech.glide.Glide

/**
 * Clears the image memory cache; posted to the UI thread, where Glide requires it.
 */
class CacheClearTask(private val activity: Activity) : Runnable {
    override fun run() {
        Glide.get(activity).clearMemory()
    }
}
