/*
 * Declares the analytics event onboarding_payment_methods_viewed, grouped under
 * onboarding_payment_methods.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsViewedEvent : AnalyticsEvent(
    "onboarding_payment_methods_viewed",
    "onboarding_payment_methods"
)
