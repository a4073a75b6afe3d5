package app.dialog.listeners

import android.app.Dialog

/**
 * A dialog body view that is told the dialog it sits in, so its buttons can dismiss it.
 */
interface DialogHost {
    var dialog: Dialog
}
