/*
 * Singleton event contact_driver_selected on screen driver_on_the_way_to_pickup, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupContactDriverSelectedEvent :
  AnalyticsEvent(
      name = "contact_driver_selected",
      screenName = "driver_on_the_way_to_pickup",
    )
