/*
 * Fixed analytics event "payment_methods_viewed" for screen "payment_methods", held as one
 * instance.
 */
package app.analytics

import analytics.AnalyticsEvent

object PaymentMethodsViewed : AnalyticsEvent(
    name = "payment_methods_viewed",
    screenName = "payment_methods",
)
