/*
 * Singleton event cancellation_option_viewed; only its screen name, driver_on_the_way_to_pickup,
 * distinguishes it.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupCancellationOptionViewedEvent :
  AnalyticsEvent(
      name = "cancellation_option_viewed",
      screenName = "driver_on_the_way_to_pickup",
    )
