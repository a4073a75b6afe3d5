/*
 * Sets up process-wide services when the application starts: dependency injection, crash
 * reporting, analytics, login, routing, RxJava error handling, the kit, networking, version info,
 * the eye-protect overlay, cloud class and the codeless SDK. Order matters. Bindings are added
 * before anything resolves them from KodeinHolder. The router is initialised before it is used for
 * navigation. The class also serves as the H5 door callback and the RxJava error callback, and
 * both error paths end in Bugly reporting.
 */
package com.dravotec.huixue.pad

import app.login.hfs.HfsLoginHelper
import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.util.Base64 as Base64Encoder
import com.dravotec.huixue.library.R
import com.dravotec.huixue.library.data.AppInfo
import com.dravotec.huixue.library.data.Device
import com.dravotec.huixue.library.data.DeviceType
import app.cache.api.UserCacheSource
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import app.kodein.config.GlobalState
import com.dravotec.huixue.library.data.di.KodeinConfigBlock
import app.kodein.config.KodeinHolder
import app.request.info.RequestBodyFactory
import app.network.init.NetworkInitializer
import com.dravotec.huixue.library.router.CloundClassProvider
import com.dravotec.huixue.library.utils.helper.DeviceIdProvider
import com.dravotec.huixue.library.utils.helper.EyeProtectMode
import app.eyes.protect.EyesProtectManager
import com.dravotec.huixue.library.utils.rx.RxJava2Plugins
import com.dravotec.huixue.library.web.WebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import com.cydedor.codeless.CodeLessSdk
import com.cydedor.codeless.net.NetFacade
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.allalix.kit.Kit
import checkupdate.UpdateState
import errorhandler.RxJavaErrorCallback
import lib.base.common.RxErrorHandlerHolder
import java.io.UnsupportedEncodingException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("unused")
class App : Application(), Kit.H5DoorCallBack, RxJavaErrorCallback {
    /**
     * Built once on first access, so the singleton binding in initDI, NetworkInitializer and
     * initVersionInfo all share the same instance.
     */
    val appInfo by lazy {
        AppInfo(
            "", "", Device.PAD, 4592680, deviceType = DeviceType.ANDROID_HUIXUE_PAD
        )
    }

    override fun onCreate() {
        super.onCreate()
        configureLogging()

        // Runs first so that later steps such as codelessInit can resolve UserCacheSource, Context
        // and AppInfo from the container.
        initDI()

        initCrashReport("")

        initAnalytics("")
        HfsLoginHelper.init(false)

        // Must come before the ARouter navigation call further down, which looks up
        // CloundClassProvider.
        initRouter()

        initRxjavaErrorHandler()

        initKit()

        NetworkInitializer.INSTANCE.init(this, appInfo)

        initVersionInfo()
        registerActivityLifecycleCallbacks(EyesProtectManager.INSTANCE)
        // Inflated with a null parent; EyeProtectMode holds this view together with the window
        // manager set below.
        EyeProtectMode.view =
                LayoutInflater.from(this).inflate(R.layout.layout_eye_protect,
                        null, false)
        EyeProtectMode.windowManager = getSystemService(Context
                .WINDOW_SERVICE) as WindowManager

        ARouter.getInstance().navigation(CloundClassProvider::class.java).initCloudClass(this, false)

        codelessInit()
    }

    override fun onRxJavaError(error: Throwable) {
        rxJavaError(error)
    }

    fun codelessInit() {
        val codeLessSdk = CodeLessSdk
        codeLessSdk.setDebug(false)
        // The lambda receives a token and a key and returns the token AES-encrypted and
        // Base64-encoded, or an empty string if encryption fails.
        codeLessSdk.init(this,
                "",
                "") { token, key ->
            var encryptBytes: ByteArray? = null

            try {
                var keyTmp: String?

                if (TextUtils.isEmpty(key)) {
                    // An empty key gives no key bytes, which SecretKeySpec rejects, so this path
                    // ends in the catch below.
                    keyTmp = ""
                } else {
                    // The key is forced to 16 characters: longer keys are cut, shorter ones are
                    // padded with '0', so "abc" (3 chars) gets 13 zeros. Lengths count chars, so
                    // the bytes come to 16 only for single-byte characters.
                    if (key.length > 16) {
                        keyTmp = key.substring(0, 16)
                    } else {
                        val needZero = 16 - key.length
                        if (needZero != 0) {
                            val sb = StringBuilder()
                            sb.append(key)
                            for (i in 0 until needZero) {
                                sb.append('0')
                            }

                            keyTmp = sb.toString()
                        } else {
                            keyTmp = key
                        }
                    }
                }

                // aes加密
                val rawKey = keyTmp!!.toByteArray()
                val content = token.toByteArray()
                val key = SecretKeySpec(rawKey, "AES")

                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                // The key bytes also serve as the CBC IV, which must be 16 bytes long; the padding
                // above provides that.
                val iv = IvParameterSpec(rawKey)
                cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                encryptBytes = cipher.doFinal(content)
            } catch (e: Exception) {
                e.printStackTrace()
                // nothing was encrypted: no token
                return@init ""
            }


            // Base64加密
            try {
                // Flag 0 is Base64.DEFAULT, which wraps lines, so the result can contain newlines.
                // This expression is the lambda's return value.
                String(Base64Encoder.encode(encryptBytes, 0), Charsets.US_ASCII)
            } catch (e: UnsupportedEncodingException) {
                throw AssertionError(e)
            }
        }
        codeLessSdk.needPrintLog(true)
        registerActivityLifecycleCallbacks(CodeLessSdk.callback)
        val netFacade: NetFacade = NetFacade.Instance()
        val deviceUuid: String = DeviceIdProvider(this).uuid
        // A session id is fetched on every start, tied to the device UUID.
        netFacade.fetchSessionId("", deviceId = deviceUuid)
        // The cast assumes UserCacheSource is bound to UserSpImpl, since hasUserId exists only
        // there; any other binding throws ClassCastException.
        val userSp = KodeinHolder.kodein.instance<UserCacheSource>() as UserSpImpl
        if (userSp.hasUserId()) {
            NetFacade.Instance().uploadUserData("", RequestBodyFactory.INSTANCE.buildRequestBody(this))
        }
    }

    fun initCrashReport(channel: String) {
        val strategy = CrashReport.UserStrategy(this)
        strategy.appChannel = channel //设置渠道
        CrashReport.initCrashReport(this, "", false, strategy)
    }

    fun rxJavaError(e: Throwable) {
        // Both RxJava2Plugins (set in initRxjavaErrorHandler) and RxErrorHandlerHolder via
        // onRxJavaError route errors here.
        CrashReport.postCatchedException(e)
        e.printStackTrace()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Installed in attachBaseContext so that secondary dex classes load before onCreate runs.
        MultiDex.install(base)
    }

    fun initAnalytics(channel: String) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(this, "1111",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE, "")

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun initRouter() {
        ARouter.init(this)
    }

    fun initKit() {
        with(Kit.getInstance()) {
            // Inside `with`, `this` is the Kit instance, so the App is named explicitly.
            initKitTools(this@App)
            installLeakCanary(this@App, false)
        }
    }

    fun initRxjavaErrorHandler() {
        RxJava2Plugins.setErrorConsumer(this::rxJavaError)
        RxErrorHandlerHolder.handler = this
    }

    fun configureLogging() {
        RxJava2Plugins.setLogEnabled(false)
    }

    fun initVersionInfo() {
        UpdateState
                .setUpdateInfo(
                        buildString {
                            // Only checkVersionId is appended, so the string equals its text form;
                            // versionCode comes from the installed package.
                            append(appInfo.checkVersionId)
                        },
                        packageManager.getPackageInfo(packageName, 0).versionCode,
                        null
                )

    }

    override fun onH5DoorCallBack(context: Context?, url: String?) {
        // Requires a non-null context, or it throws NullPointerException; a null url becomes an
        // empty string.
        WebViewActivity.start(context!!, url ?: "", "")
    }


    @Suppress("unused")
    fun initDI() {
        // Returns once the container can no longer be configured, so a repeated call does not add
        // bindings twice.
        if (!KodeinHolder.kodein.canConfigure) return
        // KodeinConfigBlock is added only while the flag is set, and clearing the flag keeps it
        // from being added again.
        if (GlobalState.enabled) {
            KodeinHolder.kodein.addConfig(KodeinConfigBlock)
            GlobalState.enabled = false
        }
        KodeinHolder.kodein.addConfig {
            // `this@App` is needed because inside addConfig `this` refers to the config builder.
            bind<Context>() with singleton { this@App }
            bind<AppInfo>() with singleton { appInfo }
        }
    }
}
