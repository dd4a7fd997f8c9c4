package app.onboarding.paymentmethod

import app.configuration.ConfigurationRepository
import app.payment.display.isSupportedForOnboarding
import app.payment.methods.PaymentMethod

/**
 * Whether the onboarding payment screen has anything to offer: a listed method usable for booking
 * that onboarding supports, or adding a card (either configuration flag). Otherwise the step is skipped.
 */
class ShouldShowOnboardingPaymentMethodScreenUseCase(
    private val configurationRepository: ConfigurationRepository,
) {
    suspend operator fun invoke(paymentMethods: List<PaymentMethod>): Boolean =
        paymentMethods.any { it.canUseForBooking && it.isSupportedForOnboarding() } ||
            configurationRepository.isCardPaymentEnabled() || configurationRepository.isAddCardEnabled()
}
