/*
 * Declares the analytics event onboarding_payment_methods_card_selected, grouped under
 * onboarding_payment_methods.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsCardSelectedEvent : AnalyticsEvent(
    "onboarding_payment_methods_card_selected",
    "onboarding_payment_methods"
)
