package app.state

import app.result.UiState

/** Gives the UI state that is current now, or null when there is none. */
fun interface UiStateSource {
    fun getUiState(): UiState?
}
