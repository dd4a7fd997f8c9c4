/*
 * Declares a singleton analytics event named terms_and_conditions_selected for screen about.
 */
package app.analytics

import analytics.AnalyticsEvent

object TermsAndConditionsSelectedEvent : AnalyticsEvent(
    name = "terms_and_conditions_selected",
    screenName = "about"
)
