/*
 * Singleton event ride_tip_selected, scoped to screen driver_on_the_way_to_destination.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToDestinationRideTipSelectedEvent :
  AnalyticsEvent(
      name = "ride_tip_selected",
      screenName = "driver_on_the_way_to_destination",
    )
