/*
 * Calling it from a coroutine runs onStepCompleted() on the bound onboarding flow coordinator.
 */
package app.bindings

import onboarding.OnboardingFlowCoordinatorImpl

class OnStepCompletedRef2(private val receiver: OnboardingFlowCoordinatorImpl) {
    suspend operator fun invoke() {
        receiver.onStepCompleted()
    }
}
