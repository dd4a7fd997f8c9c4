package app.onboarding

import app.onboardingstep.OnboardingStepResult

/**
 * Reads the passenger's onboarding state: whether it is complete enough to book
 * ([getOnboardingStep]) and which step the onboarding flow shows next ([fetchStepResult]).
 */
interface OnboardingRepository {
    /** [OnboardingStepResult.Success] when the required steps are done, else the step that is missing. */
    suspend fun getOnboardingStep(): OnboardingStepResult

    /** The next step of the flow, or [OnboardingStepResult.Proceed] when none is left. */
    suspend fun fetchStepResult(): OnboardingStepResult
}
