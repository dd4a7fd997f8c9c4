package app.onboardingstep

import app.error.AppError

/**
 * Where a passenger stands in onboarding, as the onboarding repository reads it from their profile:
 * [Success] when the profile holds what booking needs (the names), [Proceed] when no step is left
 * and the flow hands on to booking, [Blocked] when a required step (the names) is still missing,
 * [Finished] when the required steps are done and an optional one is left, [Failed] when the
 * profile could not be read. [Blocked] and [Finished] name the step's screen in the onboarding graph.
 */
sealed class OnboardingStepResult {
    object Success : OnboardingStepResult()
    object Proceed : OnboardingStepResult()
    data class Blocked(val destination: Int) : OnboardingStepResult()
    data class Finished(val destination: Int) : OnboardingStepResult()
    data class Failed(val error: AppError?) : OnboardingStepResult()
}
