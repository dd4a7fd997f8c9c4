/*
 * Carries a submitted cancellation reason for the driver_on_the_way_to_destination screen,
 * building CancellationParams from the reason's type value and comment text.
 */
package ride.events

import analytics.AnalyticsEvent
import analytics.CancellationParams
import app.cancellation.DomainCancellationReason

/**
 * The params are fixed when the instance is built and are not recomputed from cancellationReason
 * afterwards.
 */
public data class DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(
  val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    screenName = "driver_on_the_way_to_destination",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText,
      ),
  )
