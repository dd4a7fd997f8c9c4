/*
 * No-argument callback that calls goBack on the onboarding flow coordinator each time.
 */
package app.bindings

import onboarding.OnboardingFlowCoordinator
import onboarding.OnboardingFlowCoordinatorImpl

internal class GoBackAction(
    private val receiver: OnboardingFlowCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.goBack()
    }
}
