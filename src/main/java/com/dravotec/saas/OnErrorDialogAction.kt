/*
 * Fills an error dialog with the message held in a shared reference and adds an acknowledge
 * button. Clicking that button makes the activity leave the room only when the shared leave flag
 * is true.
 */
package com.dravotec.saas

import android.app.Dialog
import com.allalix.yxdnaui.DialogView2b
import kotlin.jvm.internal.Ref

class OnErrorDialogAction(
        private val listener: ClassSessionListener,
        private val msgText: Ref.ObjectRef<String>,
        private val isNeedLeave: Ref.BooleanRef
) : Function1<DialogView2b, Unit> {

    override fun invoke(dialog: DialogView2b) {
        dialog.setContent(msgText.element)
        dialog.setOkButton("知道了", onClick = object :Function1<Dialog,Unit>{
            override fun invoke(v: Dialog) {
                // The BooleanRef is read at click time, so a value set after the dialog was built
                // still decides whether the room is left.
                if (isNeedLeave.element) {
                    listener.activity.leaveRoom()
                }
            }
        })
    }
}
