package tracking

/** Where the add-card screen tracks its analytics events (shown / succeeded / failed). */
typealias PaymentErrorHandler = analytics.AnalyticsTracker
