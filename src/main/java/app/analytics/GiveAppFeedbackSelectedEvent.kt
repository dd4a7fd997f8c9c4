/*
 * Declares a singleton analytics event named give_app_feedback_selected for screen about.
 */
package app.analytics

import analytics.AnalyticsEvent

object GiveAppFeedbackSelectedEvent : AnalyticsEvent(
    name = "give_app_feedback_selected",
    screenName = "about"
)
