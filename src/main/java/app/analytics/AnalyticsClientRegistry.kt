package app.analytics

/**
 * AnalyticsClientRegistry under the name this package's callers import: the one declared in analytics.
 */
typealias AnalyticsClientRegistry = analytics.AnalyticsClientRegistry
