/*
 * Declares the analytics event onboarding_payment_methods_native_selected, grouped under
 * onboarding_payment_methods.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsNativeSelectedEvent : AnalyticsEvent(
    "onboarding_payment_methods_native_selected",
    "onboarding_payment_methods"
)
