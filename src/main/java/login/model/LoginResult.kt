package login.model

import app.error.AppError

/**
 * Outcome of starting a sign-in or of handling the redirect that comes back from it.
 */
sealed class LoginResult {
    /** The sign-in page was opened; the outcome arrives later through the redirect. */
    object Success : LoginResult()

    /** Tokens were received and stored; the login flow goes on (onLoginComplete). */
    object Retry : LoginResult()

    /** The redirect carried neither a response nor an error; the login flow is dismissed. */
    object LoggedIn : LoginResult()

    /** The user cancelled the sign-in page. */
    object Cancelled : LoginResult()

    object CorporationDoesNotExist : LoginResult()

    object TooManyAttempts : LoginResult()

    object ChallengeExpired : LoginResult()

    data class Error(val error: AppError?) : LoginResult()
}
