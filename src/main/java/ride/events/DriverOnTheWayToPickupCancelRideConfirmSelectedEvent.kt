/*
 * Singleton event cancel_ride_confirm_selected on screen driver_on_the_way_to_pickup, with no
 * params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupCancelRideConfirmSelectedEvent :
  AnalyticsEvent(
      name = "cancel_ride_confirm_selected",
      screenName = "driver_on_the_way_to_pickup",
    )
