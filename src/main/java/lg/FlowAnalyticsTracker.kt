/*
 * Passes events and trackError calls on to the wrapped trackers. An empty list makes each call do
 * nothing, and a tracker that throws stops the loop for the trackers after it.
 */
package lg

import analytics.AnalyticsEvent
import app.domain.user.DomainUser

/**
 * Hands each event to every registered analytics tracker, in order.
 */
class FlowAnalyticsTracker(
    private val trackers: List<analytics.AnalyticsTracker>,
) : AnalyticsTracker {
    override suspend fun track(event: AnalyticsEvent) {
        // The suspending track still delivers through each tracker's non-suspending trackEvent.
        trackers.forEach { it.trackEvent(event) }
    }

    override suspend fun emit(event: AnalyticsEvent) = track(event)

    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        trackers.forEach { it.trackEvent(analyticsEvent) }
    }

    override fun trackError(user: DomainUser?) {
        trackers.forEach { it.trackError(user) }
    }
}
