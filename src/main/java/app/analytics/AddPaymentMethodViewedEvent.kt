package app.analytics

import analytics.AnalyticsEvent

/**
 * Add payment method page was shown to the user.
 */
object AddPaymentMethodViewedEvent : AnalyticsEvent(
    dispatchTarget = "add_payment_method_viewed",
    pageId = "add_payment_method"
)
