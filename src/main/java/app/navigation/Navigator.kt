package app.navigation

/**
 * The app's analytics tracker (analytics.AnalyticsTracker) under the name the address search
 * holds its event source by.
 */
typealias Navigator = analytics.AnalyticsTracker
