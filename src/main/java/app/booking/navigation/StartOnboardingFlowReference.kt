/*
 * Adapts OnboardingFlowCoordinator.start into a suspending function with the same
 * DomainNavigationParams signature as the other start adapters, calling start with no arguments.
 */
package app.booking.navigation

import com.belronex.core.domain.model.DomainNavigationParams
import onboarding.OnboardingFlowCoordinator

class StartOnboardingFlowReference(
    private val receiver: OnboardingFlowCoordinator,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start()
    }
}
