package analytics

/**
 * The app's analytics tracker (analytics.AnalyticsTracker, a use case that sends events to the registered analytics clients) under the name this package's code holds it by.
 */
typealias DefaultAnalyticsJourneyTracker = analytics.AnalyticsTracker
