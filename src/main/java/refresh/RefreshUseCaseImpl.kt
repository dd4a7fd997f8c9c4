/*
 * Refreshes tokens with the given refresh token, or with the stored one when none is given. The
 * new data is saved only after a successful refresh. Every failure becomes a UiError, and success
 * returns UiIdle.
 */
package refresh

import apperror.AppError
import auth.AuthRepository
import refreshresult.RefreshResult
import app.result.Result
import app.result.UiState
import tokenrefresh.TokenRefresher
import tokensaver.TokenSaver

class RefreshUseCaseImpl(
    private val tokenStore: TokenRefresher,
    private val tokenRepository: AuthRepository,
    private val refreshClient: TokenSaver,
) : RefreshUseCase {
    override suspend fun refresh(refreshToken: String?): UiState {
        // A passed token is used as is. Otherwise, a failed stored-token read returns UiError
        // before the refresher is ever called.
        val token = refreshToken ?: (
                when (val tokens = tokenRepository.getTokens(null)) {
                    is Result.ResultSuccess -> tokens.data.refreshToken
                    is Result.ResultError -> null
                }) ?: return UiState.UiError(AppError("Failed to get refresh token"))
        return when (val result = tokenStore.refresh(token)) {
            is RefreshResult.Success -> {
                refreshClient.save(result.data)
                UiState.UiIdle
            }
            else -> UiState.UiError(AppError("Failed to refresh"))
        }
    }
}
