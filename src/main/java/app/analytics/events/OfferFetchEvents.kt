package app.analytics.events

import analytics.AnalyticsEvent

/**
 * The delivery order's no-coverage dialog (no delivery offer for the addresses) was closed.
 */
object OfferFetchEvents {
    val event: AnalyticsEvent = object : AnalyticsEvent(name = "delivery_no_coverage_dialog_closed", screenName = "delivery_order") {}
}
