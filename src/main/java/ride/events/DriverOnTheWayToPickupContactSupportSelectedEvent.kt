/*
 * Singleton event contact_support_selected on screen driver_on_the_way_to_pickup, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupContactSupportSelectedEvent :
  AnalyticsEvent(
      name = "contact_support_selected",
      screenName = "driver_on_the_way_to_pickup",
    )
