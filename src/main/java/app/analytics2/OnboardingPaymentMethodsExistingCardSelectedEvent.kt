/*
 * Declares the analytics event onboarding_payment_methods_existing_card_selected, grouped under
 * onboarding_payment_methods.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsExistingCardSelectedEvent : AnalyticsEvent(
    "onboarding_payment_methods_existing_card_selected",
    "onboarding_payment_methods"
)
