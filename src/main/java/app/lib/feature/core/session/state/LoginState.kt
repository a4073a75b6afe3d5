package app.lib.feature.core.session.state

/**
 * Where the session stands: whether a login has just succeeded and whether the account screens are
 * open.
 */
object LoginState {
    var loggedIn = false
    var inUsersPage = false
}
