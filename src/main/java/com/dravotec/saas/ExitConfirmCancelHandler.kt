/*
 * Dialog cancel callback that does nothing with the dialog it receives.
 */
package com.dravotec.saas

import android.app.Dialog

object ExitConfirmCancelHandler : ((Dialog) -> Unit) { override fun invoke(it: Dialog) {} }
