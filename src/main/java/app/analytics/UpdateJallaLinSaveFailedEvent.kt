/*
 * Declares a singleton analytics event named update_communication_language_save_failed for its
 * matching screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateJallaLinSaveFailedEvent : AnalyticsEvent(
    name = "update_communication_language_save_failed",
    screenName = "update_communication_language"
)
