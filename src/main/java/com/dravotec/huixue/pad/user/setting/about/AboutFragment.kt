/*
 * Shows the About screen: it inflates the layout, underlines the privacy-agreement label and
 * forwards taps on it to a SettingCallback. The title-bar back arrow and the logo share one
 * ClickListener class, and an index picks what each does. The listener reads and writes the
 * fragment's clickCount and lastClickTime, so the tap counter lives on the fragment and persists
 * between taps. The callback is looked up in onStart, first on the parent fragment and then on the
 * activity, and the fragment throws if neither implements it.
 */
package com.dravotec.huixue.pad.user.setting.about

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.text.style.UnderlineSpan
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.replay.ui.toast.CommonUtils
import app.base.ext.buildSpannable
import app.ui.ids.LayoutRes2
import app.ui.ids.ViewIds
import app.user.security.SecurityView as SettingCallback
import com.dravotec.huixue.library.base.exception.NotImplementionException
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.github.salomonbrys.kodein.instance
import com.allalix.yxdnaui.YxTitleBar1b
import timber.log.Timber

/**
 * NO_CACHE turns off the synthetic-view cache, and every view below is looked up with findViewById
 * instead.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class AboutFragment : BaseFragment() {
    /**
     * The count at which the next quick logo tap acts, so the third tap in a row is the one that
     * switches video on.
     */
    private val maxClickCount = 2
    /**
     * Longest allowed gap in milliseconds between logo taps before the counter starts over.
     */
    private val clickIntervalMillis = 500
    private var clickCount = 0
    /**
     * Zero means no tap is pending, which is why the gap check in the listener is skipped on the
     * first tap.
     */
    private var lastClickTime = 0L

    private var userInfoCache: UserCacheSource? = null
    // Resolved in onStart from the parent fragment or the hosting activity.
    private var callback: SettingCallback? = null
    /**
     * The user cache is fetched from Kodein when the fragment is constructed, before any view
     * exists, so the logo listener can use it later.
     */
    init {
        userInfoCache = KodeinHolder.kodein.instance<UserCacheSource>()
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.fragment_about, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Index 0 makes the shared listener act as a back button.
        requireView().findViewById<YxTitleBar1b>(ViewIds.hxSettingTitleBar).leftIconView.setOnClickListener(
                ClickListener(
                        0,
                        this
                )
        )
        requireView().findViewById<TextView>(ViewIds.privacyTv).apply {

            text = buildSpannable {
                wrap(UnderlineSpan()) {
                    addText("示例APP使用许可及隐私协议")
                }
            }

            // The callback is assigned in onStart, so it is normally set before a tap arrives, and
            // the safe call does nothing if it is not.
            CommonUtils.onClick(this) {
                callback?.gotoPrivacy()
            }
        }

        requireView().findViewById<ImageView>(ViewIds.logoIv).setOnClickListener(
                ClickListener(
                        1,
                        this
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    class ClickListener(
            private val index: Int,
            private val fragment: AboutFragment
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    // popBackStack returns Unit, so the elvis branch runs only when there is no
                    // parent fragment or manager, and the activity then handles the back press.
                    fragment.parentFragment?.childFragmentManager?.popBackStack()
                            ?: fragment.activity?.onBackPressed()
                }
                1 -> {
                    // Tapping the logo several times in quick succession turns the video feature on.
                    if (fragment.lastClickTime != 0L && System.currentTimeMillis() - fragment.lastClickTime > fragment.clickIntervalMillis) {
                        // A gap over 500 ms clears the counter, and this tap itself is not
                        // counted. For example, taps at t, t+300 and t+600 count to 1 and 2 and
                        // then act, but a tap at t+900 after one at t only resets.
                        fragment.clickCount = 0
                        fragment.lastClickTime = 0
                    } else if (fragment.clickCount == fragment.maxClickCount) {
                        // The flag is written only when video is not already on, a toast reports
                        // either state, and the counter resets afterwards.
                        if (fragment.userInfoCache?.getNeedVideo() == true) {
                            Toast.makeText(fragment.activity, "您已开启视频功能", Toast.LENGTH_LONG).show()
                        } else {
                            fragment.userInfoCache?.setNeedVideo(true)
                            Toast.makeText(fragment.activity, "已为您开启视频功能", Toast.LENGTH_LONG).show()
                        }
                        fragment.lastClickTime = 0
                        fragment.clickCount = 0
                    } else if (fragment.clickCount < fragment.maxClickCount) {
                        fragment.clickCount = fragment.clickCount + 1
                        fragment.lastClickTime = System.currentTimeMillis()
                        Timber.d("ClickVideo 点击次数 == ${fragment.clickCount}")
                    } else {
                        fragment.clickCount = 0
                        fragment.lastClickTime = 0
                        Timber.d("ClickVideo 点击次数大于3次，重置")
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A parent fragment that implements the callback takes precedence over the activity.
        callback = this.parentFragment as? SettingCallback
        if (callback == null) {
            callback = this.activity as? SettingCallback
        }
        if (callback == null) {
            // Throwing here in onStart reports a missing callback before any tap needs it.
            throw NotImplementionException("parent container of AboutFragment must implement SettingCallback !")
        }
    }
}
