/*
 * Declares the analytics event onboarding_terms_conditions_selected, grouped under
 * onboarding_terms_conditions.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingTermsConditionsSelectedEvent : AnalyticsEvent(
    "onboarding_terms_conditions_selected",
    "onboarding_terms_conditions"
)
