/*
 * Declares the contract for checking whether onboarding is finished.
 */
package app.onboarding2

import app.result.UiState

interface IsOnboardingCompleteUseCase {
    suspend fun isOnboardingComplete(): UiState
}
