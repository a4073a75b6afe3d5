package app.replay.ui.toast

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.allalix.network.YxNetworkManager
import com.dravotec.huixue.library.utils.ScreenUtils
import com.dravotec.base.utils.ext.addChildFragment
import com.dravotec.base.utils.ext.addChildFragmentWithBackStack
import com.dravotec.base.utils.ext.addFragment
import com.dravotec.base.utils.ext.getFragmentColor
import com.dravotec.base.utils.ext.hideKeyboard
import com.dravotec.base.utils.ext.hideKeyboardFromFragment
import com.dravotec.base.utils.ext.replaceFragment
import com.dravotec.common.ext.formatYuan
import com.dravotec.common.ext.formatYuanSymbol
import com.dravotec.common.ext.onViewClick
import com.dravotec.common.ext.setClassTitleStyle
import com.dravotec.common.ext.showCircleImageWithContext
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Locale

/**
 * Small helpers shared by the screens; the view, fragment and price ones are the extension
 * functions in com.dravotec.*.ext in the form Java (and old Kotlin) callers use.
 */
class CommonUtils {
    companion object {

        @JvmStatic
        fun <T> getService(serviceClass: Class<T>): T = YxNetworkManager.createService(serviceClass = serviceClass)

        /** The device id of the phone, or "" when there is none or it may not be read. */
        @JvmStatic
        @SuppressLint("MissingPermission", "HardwareIds")
        fun getIMEI(context: Context): String = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.deviceId ?: ""
        } catch (e: Exception) {
            ""
        }

        @JvmStatic
        fun md5Hex(text: String): String = md5Hash(text, false)

        @JvmStatic
        fun md5Hash(text: String, upperCase: Boolean): String {
            val hex = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
            return if (upperCase) hex.toUpperCase(Locale.ROOT) else hex
        }

        /** [path] under the external storage directory, created when missing. */
        @JvmStatic
        fun ensureExternalDir(path: String): String =
                File(Environment.getExternalStorageDirectory(), path).apply { mkdirs() }.absolutePath

        @JvmStatic
        fun <T> chooseValue(condition: Boolean, ifTrue: T, otherwise: T): T = if (condition) ifTrue else otherwise

        @JvmStatic
        fun <T> choose(condition: Boolean, ifTrue: T, otherwise: T): T = chooseValue(condition, ifTrue, otherwise)

        @JvmStatic
        fun isBlankText(text: String?): Boolean = text.isNullOrBlank()

        @JvmStatic
        fun isNotBlankText(text: String?): Boolean = !isBlankText(text)

        /** Removes the system property and returns the value it had. */
        @JvmStatic
        fun clearSystemProperty(name: String): String? = System.clearProperty(name)

        @JvmStatic
        fun showToast(context: Context, text: String, gravity: Int, yOffset: Int) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).apply { setGravity(gravity, 0, yOffset) }.show()
        }

        /** Milliseconds as mm:ss, or HH:mm:ss from one hour on. */
        @JvmStatic
        fun formatDuration(millis: Int): String {
            val seconds = millis / 1000
            return if (seconds >= 3600) "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
            else "%02d:%02d".format(seconds / 60, seconds % 60)
        }

        @JvmStatic
        fun dpToPxTypedValue(context: Context, dp: Float): Int = ScreenUtils.dpToPx(context, dp)

        @JvmStatic
        fun dpToPxTypedValueInt(context: Context, dp: Int): Int = ScreenUtils.dpToPx(context, dp)

        @JvmStatic
        fun dpToPxInt(context: Context, dp: Float): Int = ScreenUtils.dpToPx(context, dp)

        @JvmStatic
        fun getScreenHeightPixels(context: Context): Int = ScreenUtils.getScreenHeight(context)

        @JvmStatic
        fun getScreenWidthAlt(context: Context): Int = ScreenUtils.getScreenWidth(context)

        @JvmStatic
        fun getScreenHeightAlt(context: Context): Int = ScreenUtils.getScreenHeight(context)

        /** A popup's entrance: it grows from its centre. */
        @JvmStatic
        fun createScaleOutAnimation(): Animation = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300 }

        /** A popup's exit: it fades away. */
        @JvmStatic
        fun createFadeInAnimation(): Animation = AlphaAnimation(1f, 0f).apply { duration = 300 }

        @JvmStatic
        fun dismissIfShowing(popup: PopupWindow) {
            if (popup.isShowing) popup.dismiss()
        }

        @JvmStatic
        fun onClick(view: View?, action: (View) -> Unit) {
            view?.onViewClick(action)
        }

        @JvmStatic
        fun setOnClick(view: View?, action: (View) -> Unit) {
            view?.onViewClick(action)
        }

        @JvmStatic
        fun setClickListener(view: View?, action: (View) -> Unit) {
            view?.onViewClick(action)
        }

        @JvmStatic
        fun setViewClickListener(view: View?, action: (View) -> Unit) {
            view?.onViewClick(action)
        }

        /** Runs [action] with the new text after every change. */
        @JvmStatic
        fun onTextChanged(textView: TextView, action: (CharSequence?) -> Unit) {
            textView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s)
            })
        }

        @JvmStatic
        fun getTextOrEmpty(textView: TextView): String = textView.text?.toString() ?: ""

        @JvmStatic
        fun clearText(textView: TextView) {
            textView.text = ""
        }

        /** Shows [msg] under an input; an empty message hides the line. */
        @JvmStatic
        fun setUsersErrorMessage(textView: TextView, msg: String) {
            textView.text = msg
            textView.visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun animateLayoutChange(viewGroup: ViewGroup) = TransitionManager.beginDelayedTransition(viewGroup)

        @JvmStatic
        fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

        @JvmStatic
        fun hideKeyboardFromFragment(fragment: Fragment) = fragment.hideKeyboardFromFragment()

        /** Adds [fragment] to the activity; without a container it is added as a fragment with no view. */
        @JvmStatic
        @JvmOverloads
        fun addFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int = 0, tag: String? = null) =
                activity.addFragment(fragment, containerId, tag)

        @JvmStatic
        @JvmOverloads
        fun replaceFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
                activity.replaceFragment(fragment, containerId, tag)

        @JvmStatic
        @JvmOverloads
        fun addChildFragment(parent: Fragment, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
                parent.addChildFragment(fragment, containerId, tag)

        @JvmStatic
        @JvmOverloads
        fun addChildFragmentWithBackStack(parent: Fragment, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
                parent.addChildFragmentWithBackStack(fragment, containerId, tag)

        /** Shows [fragment] in the parent's container, hiding the other fragments there. */
        @JvmStatic
        fun showTabFragment(parent: Fragment, fragment: Fragment, @IdRes containerId: Int) =
                parent.childFragmentManager.showTab(fragment, containerId)

        @JvmStatic
        fun showTabFragmentActivity(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int) =
                activity.supportFragmentManager.showTab(fragment, containerId)

        private fun FragmentManager.showTab(fragment: Fragment, containerId: Int) {
            val transaction = beginTransaction()
            fragments.filter { it.id == containerId && it !== fragment }.forEach { transaction.hide(it) }
            if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
            transaction.commitAllowingStateLoss()
        }

        @JvmStatic
        fun getFragmentColor(fragment: Fragment, @ColorRes colorId: Int): Int = fragment.getFragmentColor(colorId)

        @JvmStatic
        fun getViewDrawable(view: View, @DrawableRes drawableId: Int): Drawable = getContextDrawable(view.context, drawableId)

        @JvmStatic
        fun getContextDrawable(context: Context, @DrawableRes drawableId: Int): Drawable =
                ContextCompat.getDrawable(context, drawableId)!!

        @JvmStatic
        fun inflateLayout(parent: ViewGroup, @LayoutRes layoutId: Int, attach: Boolean): View =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, attach)

        /** Sets the styled text attribute at [index], when the layout gives one. */
        @JvmStatic
        fun setTextFromArray(array: TypedArray, index: Int, textView: TextView) {
            if (array.hasValue(index)) textView.text = array.getText(index)
        }

        @JvmStatic
        fun setDrawableFromArray(array: TypedArray, index: Int, imageView: ImageView) {
            if (array.hasValue(index)) imageView.setImageDrawable(array.getDrawable(index))
        }

        @JvmStatic
        fun formatYuan(fen: Int): String = fen.formatYuan()

        @JvmStatic
        fun formatYuanSymbol(fen: Int): String = fen.formatYuanSymbol()

        @JvmStatic
        fun getClassTitle(goodType: Int): String = com.dravotec.common.ext.getClassTitle(goodType)

        @JvmStatic
        fun setClassTitleStyle(textView: TextView, type: String, subject: String, name: String) =
                textView.setClassTitleStyle(type, subject, name)

        /** The label of a lesson's report button: [done] once the student has written the report. */
        @JvmStatic
        fun getReportText(studentReport: Boolean, done: String, todo: String): String = if (studentReport) done else todo

        @JvmStatic
        fun showCircleImage(imageView: ImageView, url: String?) = imageView.showCircleImageWithContext(imageView.context, url, 0)

        @JvmStatic
        fun errorMessage(throwable: Throwable): String = throwable.message ?: throwable.toString()

        /** The internal and external cache directories (the external one is null without storage). */
        @JvmStatic
        fun getCacheDirs(context: Context?): List<File?> = listOf(context?.cacheDir, context?.externalCacheDir)

        @JvmStatic
        fun getDirSize(dir: File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

        @JvmStatic
        fun deleteRecursively(dir: File): Boolean = dir.deleteRecursively()

        /** Whether the system is the named vendor ROM ("MIUI" on Xiaomi, "FLYME" on Meizu). */
        @JvmStatic
        fun isRomTypeSecond(romType: String): Boolean = when (romType) {
            "MIUI" -> Build.MANUFACTURER.equals("Xiaomi", true)
            "FLYME" -> Build.MANUFACTURER.equals("Meizu", true) || Build.DISPLAY.contains("Flyme", true)
            else -> false
        }

        /** Saves [bitmap] in the cache directory as "PNG" or "JPG"; the file's path, or null on failure. */
        @JvmStatic
        fun saveBitmapToCache(context: Context, bitmap: Bitmap?, quality: Int, format: String): String? {
            bitmap ?: return null
            val png = format.equals("PNG", true)
            val file = File(context.cacheDir, "${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
            val saved = FileOutputStream(file).use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, it)
            }
            return if (saved) file.absolutePath else null
        }

        /** Runs [action] when every permission is granted; otherwise asks the user for them. */
        @JvmStatic
        fun withPermission(fragment: Fragment, permissions: Array<String>, action: () -> Unit) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) action() else fragment.requestPermissions(missing.toTypedArray(), 0)
        }
    }
}
