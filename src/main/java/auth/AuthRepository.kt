package auth

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.auth.Tokens

/**
 * Token storage; a failed load is returned as an Error result.
 */
interface AuthRepository {
    fun loadTokens(accountId: String?): Result<Tokens>
    fun saveTokens(tokens: Tokens): UiState
}
