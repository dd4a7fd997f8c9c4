package analytics

import app.domain.user.DomainUser

/**
 * Sink for analytics events and for error reports tied to an optional user.
 */
interface AnalyticsTracker {
    fun trackEvent(analyticsEvent: AnalyticsEvent)
    fun trackError(user: DomainUser?)
}
