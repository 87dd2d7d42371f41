/*
 * Each state is a singleton object carrying no data, so handlers match them directly.
 */
package app.auth

/**
 * Where the login screen goes next (LoginSession.callback): the form, the update dialog, or the
 * main screen (after a known session, a log-in, or a browsable launch).
 */
sealed class LoginStatus {
    object LoginRequired : LoginStatus()
    object UpdateRequired : LoginStatus()
    object LoggedIn : LoginStatus()
    object OpenDeeplink : LoginStatus()
}
