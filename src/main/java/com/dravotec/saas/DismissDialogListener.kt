/*
 * Dialog button listener that dismisses its dialog for any button. A null dialog is skipped.
 */
package com.dravotec.saas

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
