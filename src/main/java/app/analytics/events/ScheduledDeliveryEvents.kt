package app.analytics.events

import analytics.AnalyticsEvent

/**
 * A scheduled delivery was ordered (the order button, with a time set).
 */
object ScheduledDeliveryEvents {
    val event: AnalyticsEvent = object : AnalyticsEvent(name = "delivery_order_scheduled", screenName = "delivery_order") {}
}
