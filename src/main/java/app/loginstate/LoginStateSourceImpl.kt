package app.loginstate

import app.login.LoginState
import app.result.Result
import auth.AuthRepository

/**
 * Tells whether someone is signed in: the sign-in tokens are stored.
 */
class LoginStateSourceImpl(
    private val tokens: AuthRepository,
) {
    fun getLoginState(): LoginState =
        when (tokens.loadTokens(null)) {
            is Result.ResultSuccess -> LoginState.LoggedIn
            else -> LoginState.LoggedOut
        }
}
