/*
 * Shows a white launch screen with the status bar tinted to color c01, then after two seconds
 * either starts the guide or opens MainActivity and finishes itself. Which way it goes depends on
 * the "is_first_enter" flag in the shared cache's yxSp store. The flag is read as true when it has
 * never been written, so only the first launch sees the guide. Both the delayed task and the guide
 * callback set the flag to false.
 */
package com.dravotec.huixue.pad.launch

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.WindowManager
import app.cache.api.HxCache
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.bussiness.guide.GuideActivity
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl
import com.dravotec.huixue.pad.R
import com.dravotec.huixue.pad.main.MainActivity
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.activity_launch.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class LauncherActivity : BaseActivity() {

    // Looked up from the Kodein container and cast to HxSpImpl wherever yxSp is used, so any other
    // HxCache binding would fail with a ClassCastException.
    private val hxSp: HxCache = KodeinHolder.kodein.instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.WHITE)
        setContentView(R.layout.activity_launch)
        val toolbarColor = ContextCompat.getColor(this, R.color.c01)
        // statusBarColor exists only from API 21. Older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = toolbarColor
        }
        // Show the guide on the first launch, otherwise go straight to the main screen
        imageView4.postDelayed({
            // Default for a missing key, so a fresh install reads true and shows the guide.
            val isFirstEnter = true
            if ((hxSp as HxSpImpl).yxSp.getBoolean("is_first_enter", isFirstEnter)) {
                showGuide()
                (hxSp as HxSpImpl).yxSp.putBoolean("is_first_enter", false)
            } else {
                goToMain()
            }
            // Runs on both branches, so the launcher leaves the back stack once the next screen
            // has been started.
            finish()
        }, 2000)
    }

    fun showGuide() {
        // Once the guide is done, the callback closes the guide activity, opens the main screen
        // and writes the flag again.
        GuideActivity.start(this) {
            it.finish()
            goToMain()
            (hxSp as HxSpImpl).yxSp.putBoolean("is_first_enter", false)
        }
    }

    @SuppressLint("PrivateResource")
    fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        // Fullscreen is cleared after the main activity has been started with the fade transition.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
