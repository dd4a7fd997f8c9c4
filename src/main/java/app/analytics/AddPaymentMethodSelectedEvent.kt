package app.analytics

import analytics.AnalyticsEvent

/**
 * Add payment method page: add payment method was tapped.
 */
object AddPaymentMethodSelectedEvent : AnalyticsEvent(
    dispatchTarget = "add_payment_method_selected",
    pageId = "add_payment_method"
)
