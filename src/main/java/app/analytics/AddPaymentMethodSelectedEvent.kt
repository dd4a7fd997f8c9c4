/*
 * Declares a singleton analytics event named add_payment_method_selected for screen
 * add_payment_method.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPaymentMethodSelectedEvent : AnalyticsEvent(
    name = "add_payment_method_selected",
    screenName = "add_payment_method"
)
