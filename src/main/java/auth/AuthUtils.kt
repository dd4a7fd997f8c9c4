package auth

import app.auth2.DomainTokens
import app.error.AppError
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse
import vf.AuthResult

object AuthUtils {
    /**
     * A token response wins over the exception; with neither, the result is an Error.
     */
    fun tokenResponseAndExceptionToAuthResult(
        response: TokenResponse?,
        exception: AuthorizationException?,
    ): AuthResult = response?.let {
        AuthResult.Success(DomainTokens(it.accessToken, it.refreshToken, it.idToken))
    } ?: AuthResult.Error(AppError(exception?.errorDescription ?: "Token request failed", exception?.code?.toString()))
}
