package feedback

/**
 * The feedback tag source under the name the rating base view model takes it by.
 */
typealias AnalyticsTracker = FeedbackOptionsSource
