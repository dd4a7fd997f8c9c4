package app.analytics

import analytics.AnalyticsEvent

/**
 * Communication language page: save button was tapped by user.
 */
object UpdateJallaLinSaveSelectedEvent : AnalyticsEvent(
    dispatchTarget = "update_communication_language_save_selected",
    pageId = "update_communication_language"
)
