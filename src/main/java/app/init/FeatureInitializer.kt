/*
 * Contract for setup steps that report their outcome as a UiState.
 */
package app.init

import app.result.UiState

internal interface FeatureInitializer {

    suspend fun initialize(): UiState
}
