/*
 * Carries a submitted cancellation reason for the driver_on_the_way_to_pickup screen, filling
 * CancellationParams from the reason's type value and comment text.
 */
package ride.events

import analytics.AnalyticsEvent
import analytics.CancellationParams
import app.cancellation.DomainCancellationReason

/**
 * Two instances built from equal reasons compare equal, since cancellationReason is the only data
 * property.
 */
public data class DriverOnTheWayToPickupCancellationReasonSubmittedEvent(
  val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    screenName = "driver_on_the_way_to_pickup",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText,
      ),
  )
