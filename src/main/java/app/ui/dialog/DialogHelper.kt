package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.view.Window
import app.dialog.listeners.DialogHost
import app.dialog.listeners.DialogWrapper
import com.allalix.yxdnaui.DialogView1a
import com.allalix.yxdnaui.DialogView1b
import com.allalix.yxdnaui.DialogView2a
import com.allalix.yxdnaui.DialogView2b
import com.dravotec.ui.dialog.showSafely
import java.lang.ref.WeakReference

/**
 * Builds the app's dialogs from the yxdnaui dialog views (1a: title, content, OK and cancel;
 * 1b: title, content, OK; 2a: content, OK and cancel; 2b: content, OK) and shows them. The last
 * dialog shown is remembered, so BaseActivity can dismiss it when its activity goes away.
 */
object DialogHelper {

    @JvmField
    var dialogReference: WeakReference<Dialog>? = null

    private fun <V> dialogOf(context: Context, view: V, init: V.() -> Unit): DialogWrapper where V : View, V : DialogHost {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        view.dialog = dialog
        view.init()
        return DialogWrapper(dialog)
    }

    @JvmStatic
    fun create(activity: Activity, init: DialogView1a.() -> Unit) = dialogOf(activity, DialogView1a(activity, null), init)

    @JvmStatic
    fun buildDialog(activity: Activity, init: DialogView1a.() -> Unit) = create(activity, init)

    @JvmStatic
    fun buildDialog1a(activity: Activity, init: DialogView1a.() -> Unit) = create(activity, init)

    @JvmStatic
    fun alertDialog(activity: Activity, init: DialogView1b.() -> Unit) = dialogOf(activity, DialogView1b(activity, null), init)

    @JvmStatic
    fun build(activity: Activity, init: DialogView2a.() -> Unit) = dialogOf(activity, DialogView2a(activity, null), init)

    @JvmStatic
    fun createDialog(activity: Activity, init: DialogView2a.() -> Unit) = build(activity, init)

    @JvmStatic
    fun createActivityDialog(activity: Activity, init: DialogView2a.() -> Unit) = build(activity, init)

    @JvmStatic
    fun showDialog(activity: Activity, init: DialogView2a.() -> Unit) = build(activity, init)

    @JvmStatic
    fun createDialog(fragment: Fragment, init: DialogView2a.() -> Unit) = build(fragment.requireActivity(), init)

    @JvmStatic
    fun create(fragment: Fragment, init: DialogView2a.() -> Unit) = createDialog(fragment, init)

    @JvmStatic
    fun buildDialog(fragment: Fragment, init: DialogView2a.() -> Unit) = createDialog(fragment, init)

    @JvmStatic
    fun buildDialog2b(activity: Activity, init: DialogView2b.() -> Unit) = dialogOf(activity, DialogView2b(activity, null), init)

    @JvmStatic
    fun createAlertDialog(activity: Activity, init: DialogView2b.() -> Unit) = buildDialog2b(activity, init)

    @JvmStatic
    fun createTipDialog(activity: Activity, init: DialogView2b.() -> Unit) = buildDialog2b(activity, init)

    @JvmStatic
    fun showErrorDialog(activity: Activity, init: DialogView2b.() -> Unit) = buildDialog2b(activity, init)

    @JvmStatic
    fun show(dialog: Dialog) {
        dialogReference = WeakReference(dialog)
        dialog.show()
    }

    @JvmStatic
    fun showDialog(dialog: Dialog) = show(dialog)

    /** Shows the dialog unless its activity is finishing. */
    @JvmStatic
    fun showSafely(dialog: Dialog) {
        dialogReference = WeakReference(dialog)
        dialog.showSafely()
    }

    @JvmStatic
    fun dismissDialog(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
    }

    @JvmStatic
    fun dismissSafely(dialog: Dialog) = dismissDialog(dialog)
}
