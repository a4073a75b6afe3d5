package app.core.main.pad.user

import app.lib.feature.account.user.InputState

/**
 * For screens with no consent box: the button follows the filled fields alone.
 */
class ButtonEnableWatcher : InputState {
    override val allValid: Boolean
        get() = true
}
