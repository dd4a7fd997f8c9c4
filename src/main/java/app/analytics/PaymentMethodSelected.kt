/*
 * Singleton analytics event "payment_method_selected", tagged with screen "payment_methods" and
 * constant fields.
 */
package app.analytics

import analytics.AnalyticsEvent

object PaymentMethodSelected : AnalyticsEvent(
    name = "payment_method_selected",
    screenName = "payment_methods",
)
