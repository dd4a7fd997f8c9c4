/*
 * Singleton event contact_support_failed, scoped to screen driver_on_the_way_to_pickup.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupContactSupportFailedEvent :
  AnalyticsEvent(
      name = "contact_support_failed",
      screenName = "driver_on_the_way_to_pickup",
    )
