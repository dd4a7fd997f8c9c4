/*
 * Declares logout, which reports its outcome as a UiState.
 */
package app.logout

import app.booking.ContentAction
import app.result.UiState

interface LogoutUseCase {
    suspend fun logout(contentAction: ContentAction?): UiState
}
