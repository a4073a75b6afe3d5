package com.allalix.yxdnaui

import android.app.Dialog

/**
 * Default click handler for the refuse button of [DialogView1a]; does nothing.
 */
object DialogView1aRefuseButton : (Dialog) -> Unit {
    /**
     * Empty body: passing this as onClick adds nothing beyond the setter's optional dismiss.
     */
    override fun invoke(dialog: Dialog) {
    }
}
