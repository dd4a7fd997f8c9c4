/*
 * Singleton event cancel_ride_selected, scoped to screen driver_on_the_way_to_pickup.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupCancelRideSelectedEvent :
  AnalyticsEvent(
      name = "cancel_ride_selected",
      screenName = "driver_on_the_way_to_pickup",
    )
