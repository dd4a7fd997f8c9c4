package app.login

/**
 * Whether someone is signed in on this device.
 */
sealed class LoginState {
    object LoggedIn : LoginState()

    object LoggedOut : LoginState()
}
