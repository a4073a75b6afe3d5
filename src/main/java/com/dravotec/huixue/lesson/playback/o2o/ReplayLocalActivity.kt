/*
 * Full-screen replay screen that plays one URL taken from the intent, either a local file or a
 * remote stream. On creation it shows a loading dialog and reads the extras. Local files start the
 * GSY player at once, while remote playback first passes a network check that shows a tip panel
 * with a retry or continue button. PlaybackCallback closes the dialog when the video is prepared
 * and finishes the screen when playback ends, and the lifecycle methods pause, resume and release
 * the player.
 */
package com.dravotec.huixue.lesson.playback.o2o

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.dravotec.huixue.library.base.mvp.BaseActivity

import app.shared.base.common.utils.network.NetWorkStateUtils
import app.course.LayoutRes2
import app.course.StringIds
import app.course.ViewIds
import app.player.listener.PlayerEventListener
import com.dravotec.common.ext.setClickAction

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@ContainerOptions(CacheImplementation.NO_CACHE)
class ReplayLocalActivity : BaseActivity() {

    companion object {
        /**
         * Writes the same keys that onCreate reads back; an empty url makes the screen close right
         * after it opens.
         */
        fun start(context: Context, url: String, isLocal: Boolean) {
            val intent = Intent(context, ReplayLocalActivity::class.java).apply {
                putExtra("key_local_url", url)
                putExtra("key_is_local", isLocal)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var url: String
    private var startTime = 0L
    private var isLocal = false
    var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(LayoutRes2.activity_replay_local)
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(this).apply {
                setCancelable(true)
                // The dialog takes no touches, so they fall through to the screen beneath, and
                // because it is cancelable the back key can still close it.
                window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                show()
            }
        }

        this.url = intent.getStringExtra("key_local_url") ?: ""
        this.isLocal = intent.getBooleanExtra("key_is_local", false)

        // A missing extra became an empty string on the line above, so this one check covers both
        // cases; the dialog is dismissed before finishing so its window is not left behind.
        if (url.isEmpty()) {
            toast("找不到有效的视频地址")
            loadingDialog?.dismiss()
            finish()
            return
        }

        // Local files skip the network gate; on the remote path the tip panel is hidden only once
        // the block finally runs.
        if (isLocal) {
            setupPlayer()
        } else {
            checkNetwork {
                findViewById<LinearLayout>(ViewIds.networkTipLayout).visibility = View.GONE
                setupPlayer()
            }
        }
    }

    // 仅在 Wi-Fi 下直接播放，否则先显示提示
    fun checkNetwork(block: () -> Unit) {
        // The block runs at once only on an available Wi-Fi connection. With no usable connection,
        // the retry button calls this method again with the same block. On another network type,
        // the continue button runs the block directly.
        val network = NetWorkStateUtils.getActiveNetworkInfo(this)
        if (network == null || !network.isAvailable) {
            loadingDialog?.dismiss()
            findViewById<LinearLayout>(ViewIds.networkTipLayout).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.networkTipTv).text = getString(StringIds.no_net_work_tip)
            findViewById<Button>(ViewIds.networkTipButton).text = "点击重试"
            findViewById<Button>(ViewIds.networkTipButton).setOnClickListener {
                checkNetwork(block)
            }
        } else {
            val currentNetWorkType = NetWorkStateUtils.getActiveNetworkInfo(this)
            if (currentNetWorkType != null && currentNetWorkType.isAvailable && currentNetWorkType.type == ConnectivityManager.TYPE_WIFI) {
                block.invoke()
            } else {
                loadingDialog?.dismiss()
                findViewById<LinearLayout>(ViewIds.networkTipLayout).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.networkTipTv).text = getString(StringIds.un_wifi_state_tip)
                findViewById<Button>(ViewIds.networkTipButton).text = "继续播放"
                findViewById<Button>(ViewIds.networkTipButton).setOnClickListener {
                    block.invoke()
                }
            }
        }
    }

    fun setupPlayer() {
        // 使用第三方解码
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // Both factories are set before setUp and startPlayLogic so the player built for this URL
        // uses them.
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)

        val videoPlayer = findViewById<LocalPlaybackVideo>(ViewIds.videoPlayer)
        videoPlayer.setUp(url, false, "")
        videoPlayer.setRotateViewAuto(true)
        videoPlayer.titleTextView.text = "课程回放"
        videoPlayer.backButton.visibility = View.VISIBLE
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.backButton.setClickAction { onBackPressed() }
        // The callback keeps a reference to this activity, which onBackPressed clears before
        // leaving.
        videoPlayer.setVideoAllCallBack(PlaybackCallback(videoPlayer, this))
        videoPlayer.startPlayLogic()
    }

    /**
     * Sends player events back to the activity: preparation closes the loading dialog and may
     * seek, and reaching the end closes the screen.
     */
    class PlaybackCallback(private val video: LocalPlaybackVideo, private val activity: ReplayLocalActivity) : PlayerEventListener() {
        override fun onPrepared(s: String, vararg objects: Any?) {
            super.onPrepared(s, *objects)
            activity.loadingDialog?.dismiss()

            // Zero means play from the beginning; any other value is a position passed to seekTo.
            if (activity.startTime != 0L) {
                (video.getGSYVideoManager() as GSYVideoBaseManager).seekTo(activity.startTime)
            }
        }

        override fun onAutoComplete(s: String, vararg objects: Any?) {
            super.onAutoComplete(s, *objects)
            activity.finish()
        }
    }


    override fun onBackPressed() {
        val videoPlayer = findViewById<LocalPlaybackVideo>(ViewIds.videoPlayer)
        // Detaching the callback first keeps onPrepared and onAutoComplete from acting on the
        // activity after the user leaves.
        videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Dismissed here so the dialog's window is not leaked if the screen closes while it is
        // still showing.
        loadingDialog?.dismiss()
        super.onDestroy()
        // Releases every video held by the shared GSY manager, not only this screen's player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        findViewById<LocalPlaybackVideo>(ViewIds.videoPlayer).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<LocalPlaybackVideo>(ViewIds.videoPlayer).onVideoResume()
    }
}
