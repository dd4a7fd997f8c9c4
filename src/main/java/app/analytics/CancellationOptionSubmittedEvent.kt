/*
 * Builds one analytics event per submitted cancellation, for screen booking_history_details. The
 * reason's type code and its comment text are copied into CancellationParams, so each instance
 * carries that reason's values.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.CancellationParams
import app.cancellation.DomainCancellationReason

data class CancellationOptionSubmittedEvent(
    val cancellationReason: DomainCancellationReason
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    screenName = "booking_history_details",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.code,
        cancellationText = cancellationReason.commentText
    )
) {
    /**
     * The string form shows only the wrapped reason and leaves out the event name and params.
     */
    override fun toString(): String =
        "GarsaDexCancellationReasonSubmittedEvent(cancellationReason=$cancellationReason)"
}
