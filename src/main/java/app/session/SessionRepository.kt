package app.session

import app.result.UiState

/**
 * The signed-in session: clearing it signs the passenger out.
 */
interface SessionRepository {
    fun clearSession(): UiState
}
