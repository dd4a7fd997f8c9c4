/*
 * Decides whether the token has expired from the stored id token's exp claim. A failed token read,
 * or claims without exp, give error results and never false.
 */
package expiry

import apperror.AppError
import auth.AuthRepository
import jwt.decodeClaims
import app.result.Result
import java.time.ZonedDateTime

class TokenExpiryCheckImpl(
    private val tokenRepository: AuthRepository,
) : TokenExpiryCheck {
    override fun isExpired(): Result<Boolean> {
        val tokens = tokenRepository.getTokens(null)
        return when (tokens) {
            is Result.ResultSuccess -> {
                // The comparison is strict: with exp 1000, second 1000 is still valid and 1001 is
                // expired. Claims that fail to decode also fall through to the error.
                tokens.data.idToken
                    .decodeClaims()
                    ?.exp
                    ?.let { tokenExpirationUnixTime ->
                        Result.ResultSuccess(ZonedDateTime.now().toEpochSecond() > tokenExpirationUnixTime.toLong())
                    } ?: Result.ResultError(AppError("Token missing expiration."))
            }
            is Result.ResultError -> {
                Result.ResultError(AppError("Unable to check tokens."))
            }
        }
    }
}
