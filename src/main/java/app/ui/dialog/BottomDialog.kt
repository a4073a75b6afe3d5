/*
 * Shows a bottom sheet either inside a platform Dialog or as a full-screen overlay added to the
 * activity's content frame, with the content sliding in and out. The init block builds one of the
 * two view trees depending on useDialog. show() inflates content once through contentInitializer,
 * then either shows the Dialog or attaches the overlay and starts inAnim. In overlay mode,
 * dismiss() plays outAnim, whose end listener calls removeRootViewLater; the posted
 * DismissRunnable detaches the overlay, clears showing and dismissing, then runs dismissCallback.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.support.annotation.LayoutRes
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.dravotec.huixue.library.R
import com.dravotec.huixue.library.widget.BottomDialogInAnim
import com.dravotec.huixue.library.widget.BottomDialogOutAnim
import java.lang.ref.WeakReference

class BottomDialog @JvmOverloads constructor(private val context: Activity, private val useDialog: Boolean = false) {

    val activity: Activity get() = context

    /**
     * Non-null only in dialog mode, where it becomes the Dialog's content view.
     */
    private var dialogView: ViewGroup? = null
    /**
     * decorView (the activity's content frame) and rootView (the overlay) are assigned only when
     * useDialog is false, so members that read them must run only in overlay mode.
     */
    private lateinit var decorView: ViewGroup
    private lateinit var rootView: ViewGroup
    private lateinit var contentContainer: ViewGroup

    @JvmField var dismissCallback: (() -> Unit)? = null

    /**
     * Because inflate gets contentContainer as its parent, the view passed here is
     * contentContainer itself, not the inflated layout's root.
     */
    var contentInitializer: ((View, BottomDialog) -> Unit)? = null

    @LayoutRes
    var contentLayoutRes: Int = 0

    var cancelable = false

    var showing = false

    var dismissing = false

    private var contentInflated = false

    var dialog: Dialog? = null

    /**
     * Both animations are built on first use; outAnim is given a decelerating interpolator.
     */
    val inAnim by lazy { BottomDialogInAnim(this).invoke() }

    val outAnim by lazy {
        BottomDialogOutAnim(this).invoke().apply {
            interpolator = DecelerateInterpolator()
        }
    }

    init {
        if (useDialog) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_root_layout, null, false) as ViewGroup
            dialogView!!.setBackgroundResource(R.drawable.shape_dialog_bg)
            contentContainer = dialogView!!.findViewById(R.id.content_container)
        } else {
            decorView = context.window.decorView.findViewById(android.R.id.content)
            rootView  = LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_dialog, decorView, false) as ViewGroup
            // The overlay fills the content frame, so taps beside the sheet land on rootView,
            // while the container wraps its content and sits at the bottom.
            rootView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            contentContainer = rootView.findViewById(R.id.content_container)
            contentContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
    }

    fun removeRootViewLater() {
        // Removal is posted rather than done at once, so it runs after the current callback, such
        // as onAnimationEnd, has returned.
        decorView.post(DismissRunnable(this))
    }

    private class DismissRunnable(private val host: BottomDialog) : Runnable {

        override fun run() {
            host.decorView.removeView(host.rootView)
            host.showing = false
            host.dismissing = false
            // The flags are cleared first, so the callback may call show() again.
            host.dismissCallback?.invoke()
        }
    }

    /**
     * Counting showing means a show() between dismiss() and the posted removal returns early,
     * since showing stays true until DismissRunnable runs.
     */
    fun isRootAttached() = rootView.parent != null || showing

    fun inflateContent() {
        // Content is inflated at most once per instance; this flag is set even when
        // contentInitializer is null.
        if (contentInflated) {
            return
        }

        contentInitializer?.let {
            val content = LayoutInflater.from(context)
                .inflate(contentLayoutRes, contentContainer)
            it(content, this)
        }

        contentInflated = true
    }

    /**
     * Shows the content (inflated once): in its Dialog, or laid over the activity content sliding
     * in; Back dismisses it, and so does a tap outside the content when cancelable.
     */
    fun show() {
        inflateContent()
        if (useDialog) {
            // The Dialog is created on the first show and reused, so cancelable is read only at
            // that moment.
            val shown = dialog ?: Dialog(context).also {
                it.setContentView(dialogView!!)
                it.setCancelable(cancelable)
                it.setOnDismissListener(DismissHandler(it, this, dialogView!!))
                dialog = it
            }
            dismissing = false
            showing = true
            shown.show()
            return
        }
        if (isRootAttached()) {
            return
        }
        showing = true
        dismissing = false
        decorView.addView(rootView)
        // A clickable container takes taps on the sheet itself, so only taps outside it reach
        // rootView's listener.
        contentContainer.isClickable = true
        if (cancelable) {
            rootView.setOnClickListener(ClickListener(this))
        }
        // rootView must hold focus for the key listener to receive Back.
        rootView.isFocusableInTouchMode = true
        rootView.setOnKeyListener(BackKeyListener(this))
        rootView.requestFocus()
        contentContainer.startAnimation(inAnim)
    }

    @JvmOverloads
    fun dismiss(isAnimate: Boolean = true) {
        // Guards repeated calls; show() resets dismissing.
        if (dismissing) {
            return
        }

        if (useDialog) {
            dialog?.dismiss()
        } else {
            if (isAnimate) {
                // The listener is set on every animated dismiss, replacing the previous one.
                outAnim.setAnimationListener(AnimationEndListener(this))
                contentContainer.startAnimation(outAnim)
            } else {
                dismissing = true
                removeRootViewLater()
                return
            }
        }
        dismissing = true
    }

    class AnimationEndListener(bdialog: BottomDialog?) : Animation.AnimationListener {

        /**
         * Held weakly so a running animation does not keep this BottomDialog alive.
         */
        private val mBDialog = WeakReference(bdialog)

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            mBDialog.get()?.removeRootViewLater()
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    }
}
