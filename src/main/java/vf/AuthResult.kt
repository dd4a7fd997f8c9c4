package vf

import app.auth2.DomainTokens
import app.error.AppError

/**
 * Outcome of one step of the authorization-code flow run through AppAuth.
 */
sealed class AuthResult {
    /** The authorization page was opened; its answer comes back as an activity result. */
    object Started : AuthResult()

    /** The token request succeeded. */
    data class Success(val tokens: DomainTokens) : AuthResult()

    /** The redirect carried neither a response nor an error. */
    object Empty : AuthResult()

    object Cancelled : AuthResult()

    object CorporationDoesNotExist : AuthResult()

    object TooManyAttempts : AuthResult()

    object ChallengeExpired : AuthResult()

    data class Error(val error: AppError) : AuthResult()
}
