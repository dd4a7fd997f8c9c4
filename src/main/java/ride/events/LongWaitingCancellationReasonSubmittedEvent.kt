/*
 * Carries a submitted cancellation reason for the long_waiting_time screen, copying its type value
 * and comment text into CancellationParams.
 */
package ride.events

import analytics.AnalyticsEvent
import analytics.CancellationParams
import app.cancellation.DomainCancellationReason

/**
 * The params are captured at construction, so they reflect the reason passed in.
 */
public data class LongWaitingCancellationReasonSubmittedEvent(
  val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    screenName = "long_waiting_time",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText,
      ),
  )
