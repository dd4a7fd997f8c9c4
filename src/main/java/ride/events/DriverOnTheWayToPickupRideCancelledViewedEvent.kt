/*
 * Singleton event ride_cancelled_viewed on screen driver_on_the_way_to_pickup; its body is empty.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupRideCancelledViewedEvent :
  AnalyticsEvent(
      name = "ride_cancelled_viewed",
      screenName = "driver_on_the_way_to_pickup",
    ) {
}
