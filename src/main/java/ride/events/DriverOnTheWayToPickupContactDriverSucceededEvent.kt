/*
 * Singleton event contact_driver_succeeded on screen driver_on_the_way_to_pickup, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupContactDriverSucceededEvent :
  AnalyticsEvent(
      name = "contact_driver_succeeded",
      screenName = "driver_on_the_way_to_pickup",
    )
