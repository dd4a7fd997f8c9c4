/*
 * Fixed analytics event "payment_method_deleted", reported against screen "payment_methods" as a
 * single object.
 */
package app.analytics

import analytics.AnalyticsEvent

object PaymentMethodDeleted : AnalyticsEvent(
    name = "payment_method_deleted",
    screenName = "payment_methods",
)
