/*
 * Fetches the stored tokens from the auth repository and returns only the access token. A failed
 * fetch and a success whose access token is null both map to the same "Missing access token"
 * error.
 */
package app.auth4

import app.error.AppError
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import auth.AuthRepository
import auth.LoginTokenStore

class AccessTokenProviderImpl(
        authRepository: AuthRepository
): AccessTokenProvider {
    private val repository: AuthRepository = authRepository

    override fun fetchAccessToken(): Result<String> {
        // getTokens is called with null, so every call goes through the same lookup.
        return when (val tokens = repository.getTokens(null)){
            is ResultSuccess -> {
                val accessToken = tokens.data.accessToken
                accessToken?.let{
                    ResultSuccess(accessToken)
                } ?: ResultError(AppError("Missing access token"))
            }
            is ResultError -> ResultError(AppError("Missing access token"))
        }
    }
}
