package app.analytics

import analytics.AnalyticsEvent

/**
 * Add payment method page: adding a payment method failed.
 */
object AddPaymentMethodFailedEvent : AnalyticsEvent(
    dispatchTarget = "add_payment_method_failed",
    pageId = "add_payment_method"
)
