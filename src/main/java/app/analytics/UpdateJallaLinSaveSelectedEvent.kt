/*
 * Declares a singleton analytics event named update_communication_language_save_selected for its
 * matching screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateJallaLinSaveSelectedEvent : AnalyticsEvent(
    name = "update_communication_language_save_selected",
    screenName = "update_communication_language"
)
