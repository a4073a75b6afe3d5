/*
 * Runnable that removes one uid's remote view from the listener's activity when run.
 */
package com.dravotec.saas

class RemoveRemoteViewTask(
        private val listener: ClassSessionListener,
        private val uid: String
) : Runnable {
    override fun run() {
        listener.activity.removeRemoteView(uid)
    }
}
