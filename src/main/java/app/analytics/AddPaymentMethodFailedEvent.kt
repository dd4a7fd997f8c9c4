/*
 * Declares a singleton analytics event named add_payment_method_failed for screen
 * add_payment_method.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPaymentMethodFailedEvent : AnalyticsEvent(
    name = "add_payment_method_failed",
    screenName = "add_payment_method"
)
