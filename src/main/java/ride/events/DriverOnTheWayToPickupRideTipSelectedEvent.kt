/*
 * Singleton event ride_tip_selected, scoped to screen driver_on_the_way_to_pickup.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupRideTipSelectedEvent :
  AnalyticsEvent(
      name = "ride_tip_selected",
      screenName = "driver_on_the_way_to_pickup",
    )
