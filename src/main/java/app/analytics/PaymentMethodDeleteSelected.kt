/*
 * Singleton analytics event "payment_method_delete_selected", attributed to screen
 * "payment_methods" with no parameters.
 */
package app.analytics

import analytics.AnalyticsEvent

object PaymentMethodDeleteSelected : AnalyticsEvent(
    name = "payment_method_delete_selected",
    screenName = "payment_methods",
)
