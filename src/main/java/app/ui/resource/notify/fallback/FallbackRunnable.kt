package app.ui.resource.notify.fallback

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system settings when the app's own details screen cannot be started.
 */
class FallbackRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
