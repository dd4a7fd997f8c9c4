/*
 * Singleton event call_icon_selected, scoped to screen driver_on_the_way_to_pickup.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupCallIconSelectedEvent :
  AnalyticsEvent(
      name = "call_icon_selected",
      screenName = "driver_on_the_way_to_pickup",
    )
