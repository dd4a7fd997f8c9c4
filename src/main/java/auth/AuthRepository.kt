package auth

import app.result.Result
import app.result.UiState
import app.auth2.DomainTokens as Tokens

/**
 * Token storage; a failed load is returned as an Error result.
 */
interface AuthRepository {
    fun loadTokens(accountId: String?): Result<Tokens>
    fun saveTokens(tokens: Tokens): UiState

    /** The stored tokens, as [loadTokens] gives them (the name the token users call). */
    fun getTokens(accountId: String?): Result<Tokens> = loadTokens(accountId)
}
