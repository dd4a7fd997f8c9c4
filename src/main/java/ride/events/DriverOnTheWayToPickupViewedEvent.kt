/*
 * Singleton event driver_on_the_way_to_pickup_viewed with the matching screen name.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupViewedEvent :
  AnalyticsEvent(
      name = "driver_on_the_way_to_pickup_viewed",
      screenName = "driver_on_the_way_to_pickup",
    )
