/*
 * Declares a singleton analytics event named add_payment_method_viewed for screen
 * add_payment_method.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPaymentMethodViewedEvent : AnalyticsEvent(
    name = "add_payment_method_viewed",
    screenName = "add_payment_method"
)
