package usecases

import analytics.AnalyticsEvent

/**
 * Sends an analytics event to the app's trackers.
 */
interface CancellationFlow {
    suspend fun track(event: AnalyticsEvent)

    suspend fun emit(event: AnalyticsEvent)

    /** The same as [track], under the names some callers use. */
    suspend fun trackEventSuspend(event: AnalyticsEvent) = track(event)

    suspend fun execute(event: AnalyticsEvent) = track(event)

    suspend fun send(event: AnalyticsEvent) = track(event)
}
