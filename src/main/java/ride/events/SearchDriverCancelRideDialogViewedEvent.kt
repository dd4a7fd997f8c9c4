/*
 * Singleton event cancel_ride_dialog_viewed on screen search_driver; empty body.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverCancelRideDialogViewedEvent :
  AnalyticsEvent(
      name = "cancel_ride_dialog_viewed",
      screenName = "search_driver",
    ) {
}
