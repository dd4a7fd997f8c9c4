/*
 * Declares the analytics event onboarding_payment_methods_skip_selected, grouped under
 * onboarding_payment_methods.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsSkipSelectedEvent : AnalyticsEvent(
    "onboarding_payment_methods_skip_selected",
    "onboarding_payment_methods"
)
