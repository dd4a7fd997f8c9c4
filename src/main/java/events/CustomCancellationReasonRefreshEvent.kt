package events

import analytics.AnalyticsEvent

/**
 * The prebooking confirmation's free-text cancellation reason sheet was shown.
 */
object CustomCancellationReasonRefreshEvent :
    AnalyticsEvent(
        name = "cancellation_custom_reason_viewed",
        screenName = "prebooking_confirmation",
    )
