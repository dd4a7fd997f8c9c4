/*
 * Singleton event contact_driver_failed, scoped to screen driver_on_the_way_to_pickup.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupContactDriverFailedEvent :
  AnalyticsEvent(
      name = "contact_driver_failed",
      screenName = "driver_on_the_way_to_pickup",
    )
