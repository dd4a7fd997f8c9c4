package app.analytics

import analytics.AnalyticsEvent

/**
 * Communication language page: saving the language succeeded here.
 */
object UpdateJallaLinSaveSucceededEvent : AnalyticsEvent(
    dispatchTarget = "update_communication_language_save_succeeded",
    pageId = "update_communication_language"
)
