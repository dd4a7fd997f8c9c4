package app.analytics

import analytics.AnalyticsEvent

/**
 * Add payment method page: adding a payment method succeeded.
 */
object AddPaymentMethodSucceededEvent : AnalyticsEvent(
    dispatchTarget = "add_payment_method_succeeded",
    pageId = "add_payment_method"
)
