/*
 * Carries a submitted cancellation reason for the search_driver screen, copying its type value and
 * comment text into CancellationParams once, at construction.
 */
package ride.events

import analytics.AnalyticsEvent
import analytics.CancellationParams
import app.cancellation.DomainCancellationReason

/**
 * As a data class with one property, equality and hashing depend only on cancellationReason.
 */
public data class AssigningDriverCancellationReasonSubmittedEvent(
  val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    screenName = "search_driver",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText,
    ),
  )
