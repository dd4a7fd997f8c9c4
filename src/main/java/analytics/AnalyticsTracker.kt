package analytics

import app.domain.user.DomainUser
import usecases.CancellationFlow

/**
 * Sink for analytics events and for error reports tied to an optional user. Tracking an event
 * through the use case's calls hands it to [trackEvent].
 */
interface AnalyticsTracker : CancellationFlow {
    fun trackEvent(analyticsEvent: AnalyticsEvent)
    fun trackError(user: DomainUser?)

    override suspend fun track(event: AnalyticsEvent) = trackEvent(event)

    override suspend fun emit(event: AnalyticsEvent) = trackEvent(event)
}
