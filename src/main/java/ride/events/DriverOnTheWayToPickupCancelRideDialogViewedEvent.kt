/*
 * Singleton event cancel_ride_dialog_viewed on screen driver_on_the_way_to_pickup, with no params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToPickupCancelRideDialogViewedEvent :
  AnalyticsEvent(
      name = "cancel_ride_dialog_viewed",
      screenName = "driver_on_the_way_to_pickup",
    )
