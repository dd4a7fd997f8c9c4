/*
 * A no-argument callback that forwards to goBack() on the bound onboarding coordinator.
 */
package app.bindings

import onboarding.OnboardingFlowCoordinatorImpl

class GoBackRef(private val receiver: OnboardingFlowCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goBack()
    }
}
