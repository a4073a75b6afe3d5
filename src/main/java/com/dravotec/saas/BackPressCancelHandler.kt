/*
 * Supplies a dialog callback whose invoke ignores the dialog and simply returns.
 */
package com.dravotec.saas

import android.app.Dialog

object BackPressCancelHandler : ((Dialog) -> Unit) { override fun invoke(it: Dialog) {} }
