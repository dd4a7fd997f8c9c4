package lg

/**
 * The analytics event use case as the view models hold it.
 */
typealias AnalyticsTracker = analytics.AnalyticsTracker
