package com.dravotec.huixue.pad.user

import app.lib.feature.account.user.InputState

/**
 * Whether the user ticked the privacy agreement; the account screens go on only once it is.
 */
class PrivacyEvent(var agreed: Boolean = false) : InputState {
    override val allValid: Boolean
        get() = agreed
}
