package app.analytics.events

import analytics.AnalyticsEvent

/**
 * A delivery for as soon as possible was ordered (the order button, no time set).
 */
object ImmediateDeliveryEvents {
    val event: AnalyticsEvent = object : AnalyticsEvent(name = "delivery_order_immediate", screenName = "delivery_order") {}
}
