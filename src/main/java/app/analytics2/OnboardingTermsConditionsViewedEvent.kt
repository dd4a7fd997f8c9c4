/*
 * Declares the analytics event onboarding_terms_conditions_viewed, grouped under
 * onboarding_terms_conditions.
 */
package app.analytics2

import analytics.AnalyticsEvent

object OnboardingTermsConditionsViewedEvent : AnalyticsEvent(
    "onboarding_terms_conditions_viewed",
    "onboarding_terms_conditions"
)
