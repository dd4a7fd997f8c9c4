/*
 * Singleton event contact_support_succeeded on screen driver_on_the_way_to_pickup, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupContactSupportSucceededEvent :
  AnalyticsEvent(
      name = "contact_support_succeeded",
      screenName = "driver_on_the_way_to_pickup",
    )
