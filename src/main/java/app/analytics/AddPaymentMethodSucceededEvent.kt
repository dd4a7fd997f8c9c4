/*
 * Declares a singleton analytics event named add_payment_method_succeeded for screen
 * add_payment_method.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPaymentMethodSucceededEvent : AnalyticsEvent(
    name = "add_payment_method_succeeded",
    screenName = "add_payment_method"
)
