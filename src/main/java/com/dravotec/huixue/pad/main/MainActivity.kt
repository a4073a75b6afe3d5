/*
 * Hosts the pad's main screen: a TabBar that swaps page fragments into pageContainer, and an
 * avatar area that opens the user info fragment in the same container. On creation it selects the
 * first tab when a user id is cached. Otherwise it simulates an avatar click to show the user
 * page. RxBus events refresh the avatar, switch to the lesson tab, or raise a re-login dialog, and
 * each of those subscriptions is tied to the activity lifecycle through bindLifecycle. A return
 * from login through onNewIntent repeats the first-tab and avatar setup.
 */
package com.dravotec.huixue.pad.main

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.Intent
import android.os.Bundle
import com.dravotec.common.ext.bindLifecycle
import com.dravotec.core.util.ext.getOrDefault
import com.dravotec.base.utils.ext.replaceFragment
import com.dravotec.common.ext.setOnSafeClickListener
import com.dravotec.common.ext.showCircleImageWithContext
import com.dravotec.huixue.library.base.mvp.BaseActivity
import app.account.LogoutHelper
import app.main.notify.NotificationCheckTask
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.AccessInvalidEvent
import com.dravotec.huixue.library.utils.rxbus.event.LessonEvent
import com.dravotec.huixue.library.utils.rxbus.event.AvatarUpdateEvent
import app.cache.api.HxCache
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.pad.R
import com.dravotec.huixue.pad.checkdevice.CheckDeviceTab
import com.dravotec.huixue.pad.user.UserInfoContainerFragment
import com.dravotec.huixue.pad.user.setting.version.CheckPageType
import com.dravotec.huixue.pad.user.setting.version.VersionCheckSource
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.salomonbrys.kodein.instance
import app.ui.dialog.DialogHelper
import com.allalix.base.subscribeWithStubs
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.activity_main.*
import java.util.concurrent.TimeUnit

@Route(path = "/hx_main/mainActivity")
@ContainerOptions(CacheImplementation.NO_CACHE)
class MainActivity : BaseActivity() {

    private val userSp: UserCacheSource = KodeinHolder.kodein.instance()
    private val hxSp: HxCache = KodeinHolder.kodein.instance()

    /**
     * The view is looked up on first use; the !! throws if the layout has no R.id.tabBar.
     */
    private val tabBarDelegate = lazy { findViewById<TabBar>(R.id.tabBar)!! }

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
     * press always shows the hint.
     */
    private var lastBackPressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Clearing the tab selection here means the next selectTab starts with no current tab.
        avatarLl.setOnSafeClickListener {
            replaceFragment(UserInfoContainerFragment(), R.id.pageContainer, UserInfoContainerFragment::class.java.simpleName)
            tabBar.resetSelection()
        }
        // Without a cached user id, no tab is selected and the user info fragment is shown
        // instead.
        if (userSp.hasUserId()) {
            tabBar.selectFirstTab()
            showAvatar(userSp.avatar)
            showAvatarText(userSp.name)
        } else {
            //没有用户
            avatarLl.performClick()
        }

        // Runs for every selection attempt before TabBar decides whether to switch. Only the
        // device-check tab is reachable without a user; any other tab is blocked and the user
        // activity is launched.
        tabBar.setOnCheckedListerner {
            if (it is CheckDeviceTab || userSp.hasUserId()) {
                it.setCanJump(true)
            } else {
                it.setCanJump(false)
                openUserPage()
            }
        }

        RxBus.add(AvatarUpdateEvent::class.java)
                .subscribeWithStubs(onError = {
                    //ignore
                }, onSuccess = {
                    showAvatar(userSp.avatar)
                }).bindLifecycle(this)

        // Version check for the home page; each emitted boolean is stored under key_need_update,
        // and DROP discards emissions the subscriber cannot keep up with.
        Flowable.create(VersionCheckSource(this, false, CheckPageType.HOME), BackpressureStrategy.DROP)
                .subscribeWithStubs {
                    (hxSp as HxSpImpl).yxSp.putBoolean("key_need_update", it)
                }

        // The notification check runs once, 3000 ms after creation, on the decor view's handler.
        window.decorView.postDelayed(NotificationCheckTask(this), 3000)

        // Subscribes only if a user id exists at creation time. throttleFirst keeps the first
        // event in each 3 s window, so a burst of failures opens one dialog.
        if (KodeinHolder.kodein.instance<UserCacheSource>().hasUserId()) {
            RxBus.add(AccessInvalidEvent::class.java)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribeWithStubs(onError = {
                        //ignore
                    }, onSuccess = {
                        showReLoginDialog()
                    }).bindLifecycle(this)
        }

        //监听课程表切换事件
        RxBus.add(LessonEvent::class.java)
                .subscribeWithStubs(onSuccess = {
                    tabBar.selectTabById(R.id.lessonTab)
                }).bindLifecycle(this)

    }

    private fun showAvatarText(name: String) {
        avatarTv.text = name.isBlank().getOrDefault("", name)
    }

    private val tabBar: TabBar
        get() {
            return tabBarDelegate.value
        }

    /**
     * The dialog cannot be cancelled; its only exit is the button, which dismisses it and logs
     * out.
     */
    private fun showReLoginDialog() {
        DialogHelper.show(DialogHelper.alertDialog(this) {
            setDialogTitle("验证失败")
            setContent("登录验证失败，请重新登录")
            setCancelable(false)
            setOkButton("重新登录") {
                it.dismiss()
                LogoutHelper.INSTANCE.logout(true)
            }
        }.dialog)
    }

    private fun openUserPage() {
        ARouter.getInstance().build("/hx_user/padUserActivity").navigation()
    }

    /**
     * Exiting needs two presses within 2000 ms. Presses at t=0 and t=1500 exit; a second press at
     * t=2500 shows the hint again and restarts the window.
     */
    override fun onBackPressed() {
        val curTime = System.currentTimeMillis()
        if (curTime - lastBackPressTime > 2000) {
            lastBackPressTime = curTime
            toast("再按一次退出应用")
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Only main_from_login is handled; other or missing extras leave the screen unchanged.
            when (it.getStringExtra("main_from")) {
                "main_from_login" -> {// LOGIN
                    //登录成功，重新绘制侧边栏
                    tabBar.selectFirstTab()
                    showAvatar(userSp.avatar)
                    showAvatarText(userSp.name)
                }
            }
        }
    }

    fun showAvatar(avatarUrl: String) {
        avatarIv.showCircleImageWithContext(this, avatarUrl, R.drawable.icon_default_avatar)
    }
}
