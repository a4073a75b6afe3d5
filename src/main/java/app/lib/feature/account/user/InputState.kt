package app.lib.feature.account.user

/**
 * Whether what the user entered on an account screen, beyond the filled fields, allows going on.
 */
interface InputState {
    val allValid: Boolean
}
