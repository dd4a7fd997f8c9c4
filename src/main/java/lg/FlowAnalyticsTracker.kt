package lg

import analytics.AnalyticsEvent

/**
 * Hands each event to every registered analytics tracker, in order.
 */
class FlowAnalyticsTracker(
    private val trackers: List<analytics.AnalyticsTracker>,
) : AnalyticsTracker {
    override suspend fun track(event: AnalyticsEvent) {
        trackers.forEach { it.trackEvent(event) }
    }

    override suspend fun emit(event: AnalyticsEvent) = track(event)
}
