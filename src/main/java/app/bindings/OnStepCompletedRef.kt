/*
 * A class with a suspend invoke operator that forwards to onStepCompleted() on the onboarding
 * coordinator.
 */
package app.bindings

import onboarding.OnboardingFlowCoordinatorImpl

class OnStepCompletedRef(private val receiver: OnboardingFlowCoordinatorImpl) {
    suspend operator fun invoke() {
        receiver.onStepCompleted()
    }
}
