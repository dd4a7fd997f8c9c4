/*
 * Declares a suspending device update that reports a UI state.
 */
package app.device

import app.result.UiState

interface DeviceUpdater {
    suspend fun update(): UiState
}
