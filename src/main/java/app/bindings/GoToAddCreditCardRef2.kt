/*
 * A no-argument callback that forwards to goToAddCreditCard() on the bound onboarding flow
 * coordinator.
 */
package app.bindings

import onboarding.OnboardingFlowCoordinatorImpl

class GoToAddCreditCardRef2(private val receiver: OnboardingFlowCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goToAddCreditCard()
    }
}
