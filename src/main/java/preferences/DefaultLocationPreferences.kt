package preferences

/**
 * The app's analytics event use case, which hands each event to every tracker.
 */
typealias DefaultLocationPreferences = lg.FlowAnalyticsTracker
