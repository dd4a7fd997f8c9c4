/*
 * Wraps the onboarding coordinator's goBack() as a Function0 for callers that take plain
 * callbacks.
 */
package app.bindings

import onboarding.OnboardingFlowCoordinatorImpl

class GoBackRef2(private val receiver: OnboardingFlowCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goBack()
    }
}
