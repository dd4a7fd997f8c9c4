/*
 * Declares a singleton analytics event named update_communication_language_save_succeeded for its
 * matching screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateJallaLinSaveSucceededEvent : AnalyticsEvent(
    name = "update_communication_language_save_succeeded",
    screenName = "update_communication_language"
)
