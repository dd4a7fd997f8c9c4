package events

import analytics.AnalyticsEvent

/**
 * The prebooking confirmation's cancellation reason list was shown.
 */
object CancellationReasonListRefreshEvent :
    AnalyticsEvent(
        name = "cancellation_option_viewed",
        screenName = "prebooking_confirmation",
    )
