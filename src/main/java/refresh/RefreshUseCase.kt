/*
 * Contract for refreshing tokens that reports the outcome as a UiState.
 */
package refresh

import app.result.UiState

interface RefreshUseCase {
    suspend fun refresh(refreshToken: String?): UiState
}
