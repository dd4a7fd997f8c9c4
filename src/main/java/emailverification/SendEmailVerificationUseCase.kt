/*
 * Declares a suspending send action that reports its outcome as a UiState.
 */
package emailverification

import app.result.UiState

interface SendEmailVerificationUseCase {
    suspend fun send() : UiState
}
