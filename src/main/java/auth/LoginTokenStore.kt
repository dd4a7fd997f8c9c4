/*
 * Loads and saves the access, refresh and ID login tokens in a key-value store under fixed keys,
 * and reports each load as a Result.
 */
package auth

import app.core.letBothNonNull
import app.error.AppError
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState.UiIdle
import app.result.UiState
import app.storage.KeyValueStore
import app.auth2.DomainTokens as Tokens

class LoginTokenStore(
    private val sessionStore: KeyValueStore,
    private val tokenStore: KeyValueStore,
) : AuthRepository {

    override fun loadTokens(
        identifier: String?,
    ): Result<Tokens> {
        // The access token is read outside the null check, so a missing access token alone does
        // not make the load fail.
        val accessToken = tokenStore.readString("LOGIN_ACCESS_TOKEN", identifier)

        // A ResultError comes back when the helper yields null for the refresh and ID token pair;
        // otherwise all three values are wrapped in ResultSuccess.
        return letBothNonNull(
            tokenStore.readString("LOGIN_REFRESH_TOKEN", identifier),
            tokenStore.readString("LOGIN_ID_TOKEN", identifier),
        ) { refreshToken, idToken ->
            Tokens(accessToken, refreshToken, idToken)
        }?.let { tokens ->
            ResultSuccess(data = tokens)
        } ?: ResultError(
            error = AppError("Failed to get tokens")
        )
    }

    override fun saveTokens(tokens: Tokens): UiState {
        // Writes pass a null identifier, and UiIdle is returned whatever the store does with them.
        tokenStore.putString("LOGIN_ACCESS_TOKEN", tokens.accessToken, null)
        tokenStore.putString("LOGIN_REFRESH_TOKEN", tokens.refreshToken, null)
        tokenStore.putString("LOGIN_ID_TOKEN", tokens.idToken, null)

        return UiIdle
    }

    /**
     * Reads a string from this store, or null if it is not present.
     */
    private fun KeyValueStore.readString(
        key: String,
        userId: String?,
    ): String? =
        (getString(
            key = key,
            identifier = userId
        ) as? ResultSuccess<String>)?.data
}
