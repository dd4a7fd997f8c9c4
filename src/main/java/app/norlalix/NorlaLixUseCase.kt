/*
 * Saves nullable notes text and reports the outcome as a UiState.
 */
package app.norlalix

import app.result.UiState

interface NorlaLixUseCase {
    suspend fun save(notes: String?): UiState
}
