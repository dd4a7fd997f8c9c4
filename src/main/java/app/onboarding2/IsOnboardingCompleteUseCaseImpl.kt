/*
 * Reports onboarding as complete by asking the repository for the current onboarding step. Only a
 * Success result gives idle. Any other result, including one added later, becomes an error.
 */
package app.onboarding2

import app.error.AppError
import app.onboarding.OnboardingRepository
import app.onboarding.OnboardingRepositoryImpl
import app.onboardingstep.OnboardingStepResult
import app.result.UiState

class IsOnboardingCompleteUseCaseImpl(
    onboardingRepository: OnboardingRepositoryImpl
) : IsOnboardingCompleteUseCase {

    private val onboardingRepository: OnboardingRepository = onboardingRepository

    override suspend fun isOnboardingComplete(): UiState =
        when (onboardingRepository.getOnboardingStep()) {
            is OnboardingStepResult.Success -> UiState.UiIdle
            else -> UiState.UiError(
                AppError("Missing required onboarding step.")
            )
        }
}
