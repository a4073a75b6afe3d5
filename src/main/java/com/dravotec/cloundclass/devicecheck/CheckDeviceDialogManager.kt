/*
 * Shows a dialog that asks the user to grant microphone or camera permission, and reuses one
 * dialog across calls. The first call to showPermissionTip builds the dialog and its view. Every
 * call then refills the icon and description for the requested type and shows the dialog. The OK
 * button opens this app's system settings page and dismisses. The cancel button dismisses and then
 * notifies dismissListener, which callers may set before the tip appears.
 */
package com.dravotec.cloundclass.devicecheck

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.dialog.DialogHelper
import app.core.classroom.R
import app.replay.ui.toast.CommonUtils.Companion.getContextDrawable
import app.dialog.listeners.DialogWrapper
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.allalix.button.YxButton

class CheckDeviceDialogManager(val activity: BaseActivity) {

    /**
     * Inflated once, together with the dialog, and kept so that later calls can swap its icon and
     * text.
     */
    var permissionView: View? = null
    /**
     * Null until the first showPermissionTip; after that the same wrapper is shown again rather
     * than rebuilt.
     */
    var dialog: DialogWrapper? = null

    /**
     * Invoked only from the cancel button; the OK path dismisses without calling it.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    fun showPermissionTip(permissionType: Int) {
        if (dialog == null) {
            dialog = DialogHelper.showDialog(activity) {
                permissionView = LayoutInflater.from(
                    activity
                ).inflate(R.layout.dialog_permission_audio_agora, null)
                setContentView(permissionView)
                // Back presses and outside taps can't close it, so the two buttons are the only
                // way out.
                setCancelable(false)


                permissionView!!.findViewById<YxButton>(R.id.okBtn)?.setOnClickListener {
                    openAppSettings()

                    dialog?.apply {
                        DialogHelper.dismissSafely(dialog)
                    }
                }

                permissionView!!.findViewById<YxButton>(R.id.cancelBtn)?.setOnClickListener {
                    dialog?.apply {
                        DialogHelper.dismissSafely(dialog)
                    }
                    // Fires after the dismiss and hands over the wrapper's inner dialog.
                    dismissListener?.onDismiss(this@CheckDeviceDialogManager.dialog?.dialog)
                }

            }
        }

        // 3 asks for the microphone, any other type for the camera
        when (permissionType) {
            3 -> {
                permissionView?.findViewById<ImageView>(R.id.micIv)
                    ?.setImageDrawable(getContextDrawable(activity, R.drawable.home_icon_mic_red))
                permissionView?.findViewById<TextView>(R.id.descTv)?.text =
                    activity.getString(R.string.dialog_permission_audio_agora_mic)
            }
            else -> {
                permissionView?.findViewById<ImageView>(R.id.micIv)
                    ?.setImageDrawable(getContextDrawable(activity, R.drawable.home_icon_camera_red))
                permissionView?.findViewById<TextView>(R.id.descTv)?.text =
                    activity.getString(R.string.dialog_permission_audio_agora_camera)
            }
        }
        // Shown only after the content matches the requested type, so the user never sees the
        // previous type's icon or text.
        dialog?.apply {
            DialogHelper.showSafely(dialog)
        }
    }

    fun openAppSettings() {
        // For a package name p, this builds the URI "package:p", which the details-settings action
        // opens as that app's settings page.
        val packageURI = Uri.parse("package:" + activity.packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        // Request code 110 lets the activity's onActivityResult recognise the return from the
        // settings page.
        activity.startActivityForResult(
            intent,
            110
        )
    }
}
