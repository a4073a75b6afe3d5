/*
 * Shows the throwable's message as a toast. A null message is shown as "null" because of the
 * string concatenation.
 */
package com.dravotec.saas

class UploadErrorToast(private val activity: YxClassRoomActivity) : ((Throwable) -> Unit) { override fun invoke(it: Throwable) { activity.toast("" + it.message) } }
