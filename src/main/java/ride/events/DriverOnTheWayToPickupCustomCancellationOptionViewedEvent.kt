/*
 * Singleton event custom_cancellation_option_viewed on screen driver_on_the_way_to_pickup, without
 * params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupCustomCancellationOptionViewedEvent :
  AnalyticsEvent(
      name = "custom_cancellation_option_viewed",
      screenName = "driver_on_the_way_to_pickup",
    )
