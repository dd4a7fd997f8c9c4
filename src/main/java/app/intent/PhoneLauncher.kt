/*
 * Contract for acting on a phone string, with the outcome reported as a UiState.
 */
package app.intent

import app.result.UiState

interface PhoneLauncher {
    fun launch(phone: String): UiState
}
