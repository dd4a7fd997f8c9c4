package events

import analytics.AnalyticsEvent
import analytics.CancellationParams
import app.cancellation.DomainCancellationReason

/**
 * A reason for cancelling a prebooking was submitted (from the list or the free-text sheet); the
 * reason type value and comment become the event's cancellation parameters.
 */
data class CancellationReasonSelectedEvent(
    val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    screenName = "prebooking_confirmation",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText,
    ),
)
