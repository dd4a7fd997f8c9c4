package app.bindings

import onboarding.OnboardingFlowCoordinatorImpl

/**
 * The onboarding coordinator's step completion as the suspend callback an onboarding screen's view
 * model calls once its step is done.
 */
class StepCompletedRef(private val receiver: OnboardingFlowCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onStepCompleted()
    }
}
