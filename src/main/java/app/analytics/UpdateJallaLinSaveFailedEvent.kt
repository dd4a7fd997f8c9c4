package app.analytics

import analytics.AnalyticsEvent

/**
 * Communication language page: saving the language failed here.
 */
object UpdateJallaLinSaveFailedEvent : AnalyticsEvent(
    dispatchTarget = "update_communication_language_save_failed",
    pageId = "update_communication_language"
)
