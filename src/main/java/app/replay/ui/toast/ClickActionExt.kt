package app.replay.ui.toast

import android.view.View
import com.dravotec.common.ext.onViewClick

/**
 * Runs action for each tap on the view.
 */
fun View.setClickActionWithLoadingNoCallback(action: (View) -> Unit) = onViewClick(action)
