/*
 * Runs the settings screen: the eye-protect toggle, cache size and clearing, the app version with
 * an update dot, a version check, and password, security and logout actions handed to a container.
 * onStart finds a SecurityView in the parent fragment or else the activity. onActivityCreated sets
 * icons, listeners and the version text, then counts the cache size in the background. Every click
 * goes through onClick. The key_need_update flag in the cache store links the parts: the version
 * check writes it, and the red dot reads it when the view is set up.
 */
package com.dravotec.huixue.pad.user.setting

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.library.base.exception.NotImplementionException
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.utils.helper.EyeProtectMode
import com.dravotec.huixue.library.common.util.cache.CacheClearTask
import app.util.permission.OverlayPermissionChecker
import com.dravotec.huixue.library.common.widget.click.ClickDelegate
import com.dravotec.huixue.library.data.AppInfo
import app.cache.api.HxCache
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl
import app.kodein.config.KodeinHolder
import app.user.security.SecurityView
import com.dravotec.huixue.pad.user.R
import com.dravotec.huixue.pad.user.setting.version.CheckPageType
import com.dravotec.huixue.pad.user.setting.version.VersionCheckSource
import com.bumptech.glide.Glide
import com.github.salomonbrys.kodein.instance
import app.pdf.loader.PdfDocumentPool
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.fragment_setting.*
import timber.log.Timber
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.supportFragmentUiThread
import org.jetbrains.anko.uiThread
import java.lang.ref.WeakReference
import java.text.DecimalFormat

/**
 * With NO_CACHE, every synthetic view access does a fresh lookup, so lookups made after the view
 * is destroyed return null, which is why cachedSizeTv is read with ?. in the background callbacks.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class SettingFragment : BaseFragment() {
    /**
     * Resolved from the global Kodein container when the fragment is constructed; the code below
     * also requires the bound instance to be an HxSpImpl.
     */
    val cacheStore: HxCache = KodeinHolder.kodein.instance()

    val loginStatus: AppInfo = KodeinHolder.kodein.instance()

    /**
     * Stays null until onStart runs; the password, security and logout clicks call through it.
     */
    var settingCallback: SecurityView? = null

    /**
     * The parent fragment is checked before the activity, so a nested parent that implements
     * SecurityView wins; if neither implements it the fragment fails fast here rather than
     * ignoring those clicks later.
     */
    override fun onStart() {
        super.onStart()
        settingCallback = parentFragment as? SecurityView
        if (settingCallback == null) {
            settingCallback = activity as? SecurityView
        }
        if (settingCallback == null) {
            throw NotImplementionException("parent container of settingfragment must implement SettingCallback !")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    /**
     * The !! throws if the resource id cannot be resolved to a drawable.
     */
    fun loadIcon(id: Int): Drawable {
        return ContextCompat.getDrawable(requireContext(), id)!!
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On non-phone devices the title bar's left icon is hidden.
        if (!loginStatus.isPhone()) {
            hxSettingTitleBar.run {
                leftIconView.visibility = View.GONE
            }
        }

        // 设置护眼模式的图标显示状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the eye-protect state only counts with overlay permission; without it
            // the icon is forced off.
            if (!OverlayPermissionChecker.canDrawOverlays(requireContext())) {
                // 此时所有护眼模式都是关闭的。
                eyeProtectImg.setImageDrawable(loadIcon(R.drawable.icon_eye_protect_uncheck))

                // Writes false so the stored flag matches the unchecked icon shown while
                // permission is missing.
                requireContext().getSharedPreferences("eye_protect", Context.MODE_PRIVATE).edit().putBoolean("KEY_EYE_PROJECT_MODE", false).apply()
            } else {
                eyeProtectImg.setImageDrawable(loadIcon(
                        if (requireContext().getSharedPreferences("eye_protect", Context.MODE_PRIVATE).getBoolean("KEY_EYE_PROJECT_MODE", false))
                            R.drawable.icon_eye_protect_check
                        else
                            R.drawable.icon_eye_protect_uncheck
                ))
            }
        } else {
            eyeProtectImg.setImageDrawable(loadIcon(
                    if (requireContext().getSharedPreferences("eye_protect", Context.MODE_PRIVATE).getBoolean("KEY_EYE_PROJECT_MODE", false))
                        R.drawable.icon_eye_protect_check
                    else
                        R.drawable.icon_eye_protect_uncheck))
        }

        // 设置事件监听
        arrayOf<View>(eyeProtectImg, clearCacheTv, checkVersionKey,
                changePasswordTx, securityBtn, logoutBtn).forEach {
            // All six views share one handler; onClick tells them apart by view id.
            it.setOnClickListener(ClickDelegate { v -> this@SettingFragment.onClick(v) })
        }
        val tv = versionTv.apply {
            // Reads versionName of this app's own package from the package manager.
            text = "版本：${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}"
        }
        // The cast throws ClassCastException if the cache binding is not an HxSpImpl.
        if ((cacheStore as HxSpImpl).yxSp.getBoolean("key_need_update", false)) {
            tv.run {
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.tip_point_red)
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                    // intrinsic size is set first.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    setCompoundDrawables(null, null, drawable, null)
                }
                compoundDrawablePadding = 4
            }
        }

        // 获取缓存大小
        doAsync {
            // Sums the size of every non-null cache directory on a background thread; a null entry
            // adds nothing.
            var cacheSize = 0L
            CommonUtils.getCacheDirs(context).forEach {
                it?.let {
                    cacheSize += CommonUtils.getDirSize(it)
                } ?: kotlin.run {
                    cacheSize += 0
                }
            }
            uiThread {
                // Uses 1024-based units with two decimals, for example 1536 bytes is 1536 / 1024.0
                // = 1.5, shown as "1.50KB", and 1048576 bytes is shown as "1.00MB".
                cachedSizeTv?.text = if (cacheSize <= 0) "0.00B" else {
                    val df = DecimalFormat("#.00")
                    if (cacheSize >= 1024) {
                        when {
                            cacheSize < 1024 * 1024 -> df.format(cacheSize / 1024.0) + "KB"
                            cacheSize < 1024 * 1024 * 1024 -> df.format(cacheSize / 1024.0 / 1024.0) + "MB"
                            else -> df.format(cacheSize / 1024.0 / 1024.0 / 1024.0) + "GB"
                        }
                    } else {
                        // Sizes from 1 to 1023 bytes stay in bytes, for example 512 becomes
                        // "512.00B".
                        df.format(cacheSize.toDouble()) + "B"
                    }
                }
            }
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.eyeProtectImg -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without permission a toast is shown and the system overlay-permission screen
                    // for this package is opened instead of toggling.
                    if (!OverlayPermissionChecker.canDrawOverlays(requireContext())) {
                        toast(getString(R.string.fd_setting_eyes_protect_mode_toast))
                        requireContext().run context@{
                            // Inside this block startActivity resolves to the Context's method,
                            // which is why the NEW_TASK flag is added when that context is not an
                            // Activity.
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")).run {
                                if (this@context !is Activity) {
                                    // 如果我们要启动的Activity未选择在新的任务栈里打开，那么需要给启动的Activity一个新的flag才行，否则会崩溃
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                // startActivity runs only if some activity can handle the intent,
                                // so a device without that screen does not throw
                                // ActivityNotFoundException.
                                if (resolveActivity(packageManager) != null) {//查看是否有授权处理该Intent的Activity
                                    startActivity(this)
                                } else {
                                    Timber.d("")
                                }
                            }
                        }
                    } else {
                        // The icon follows the Boolean returned by EyeProtectMode.toggle: true
                        // shows the checked icon.
                        eyeProtectImg.setImageDrawable(loadIcon(
                                if (EyeProtectMode.toggle(requireContext())) R.drawable.icon_eye_protect_check else R.drawable.icon_eye_protect_uncheck))
                    }
                } else if (CommonUtils.isRomTypeSecond("FLYME")) {
                    // Below API 23, on the first matched ROM type, overlay permission is still
                    // required, but without it only a toast appears and no settings screen opens.
                    if (!OverlayPermissionChecker.canDrawOverlays(requireContext())) {
                        toast(getString(R.string.fd_setting_eyes_protect_mode_toast))
                    } else {
                        eyeProtectImg.setImageDrawable(loadIcon(
                                if (EyeProtectMode.toggle(requireContext())) R.drawable.icon_eye_protect_check else R.drawable.icon_eye_protect_uncheck))
                    }
                } else if (CommonUtils.isRomTypeSecond("MIUI")) {
                    // Same handling as the branch above for the second ROM type.
                    if (!OverlayPermissionChecker.canDrawOverlays(requireContext())) {
                        toast(getString(R.string.fd_setting_eyes_protect_mode_toast))
                    } else {
                        eyeProtectImg.setImageDrawable(loadIcon(
                                if (EyeProtectMode.toggle(requireContext())) R.drawable.icon_eye_protect_check else R.drawable.icon_eye_protect_uncheck))
                    }
                } else {
                    // Any other pre-23 device toggles with no permission check at all.
                    eyeProtectImg.setImageDrawable(loadIcon(
                            if (EyeProtectMode.toggle(requireContext())) R.drawable.icon_eye_protect_check else R.drawable.icon_eye_protect_uncheck))
                }
            }
            R.id.clearCacheTv -> {
                // The dialog is closed on every path below, either by the error handler or by a
                // uiThread block.
                showProgress("正在清理，请稍等...")
                // If the background work throws, the stack trace is printed and, through a weakly
                // held fragment reference, the dialog is dismissed and the label reset on the UI
                // thread.
                doAsync({ ex -> ex.printStackTrace();AnkoAsyncContext(WeakReference(this@SettingFragment)).supportFragmentUiThread {
                    dismissProgress();cachedSizeTv?.text = "0.00B"
                }
                }) {
                    activity?.apply {
                        val start = System.currentTimeMillis()
                        // CacheClearTask is only posted to the UI thread; this thread does not
                        // wait for it to finish.
                        runOnUiThread(CacheClearTask(this))
                        // Glide's clearDiskCache must be called off the main thread, which the
                        // doAsync block ensures.
                        Glide.get(this).clearDiskCache()
                        // Open PDF documents are closed before their cache files are deleted.
                        PdfDocumentPool.INSTANCE.closeAll()
                        CommonUtils.getCacheDirs(this).forEach {
                            it?.apply {
                                // After the recursive delete, any children still listed and the
                                // directory itself are removed in a second pass.
                                CommonUtils.deleteRecursively(it)
                                listFiles()?.forEach {
                                    it.delete()
                                }
                                if (exists()) {
                                    this.delete()
                                }
                            }
                        }
                        val cost = System.currentTimeMillis() - start
                        // Keeps the dialog up for at least two seconds, for example a 500 ms clear
                        // sleeps another 1500 ms.
                        if (cost < 2000) Thread.sleep(2000L - cost)
                        uiThread {
                            dismissProgress()
                            this@SettingFragment.cachedSizeTv?.text = "0.00B" }
                    } ?: uiThread {
                        // Reached when no activity is attached: the dialog is dismissed but the
                        // size label is left unchanged.
                        dismissProgress()
                    }
                }
            }
            R.id.checkVersionKey -> {
                // Each emitted result is stored as key_need_update, so the red dot appears or
                // disappears the next time the view is created; with DROP, emissions arriving
                // without pending demand are discarded.
                Flowable.create(VersionCheckSource(requireActivity(), true, CheckPageType.ABOUT), BackpressureStrategy.DROP).subscribeBy(onNext = {
                    hasNewVersion ->
                    (cacheStore as HxSpImpl).yxSp.putBoolean("key_need_update", hasNewVersion)
                })
            }
            R.id.changePasswordTx -> {
                // onStart has already set settingCallback or thrown, so these calls reach the
                // container.
                settingCallback?.gotoChangePassword()
            }
            R.id.securityBtn -> {
                settingCallback?.gotoSecurity()
            }
            R.id.logoutBtn -> {
                settingCallback?.onLogout()
            }
        }
    }

    /**
     * Adds nothing beyond the base class; after this, synthetic lookups such as cachedSizeTv
     * return null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
