package usecases

import analytics.AnalyticsEvent

/**
 * Sends an analytics event to the app's trackers.
 */
interface CancellationFlow {
    suspend fun track(event: AnalyticsEvent)

    suspend fun emit(event: AnalyticsEvent)
}
