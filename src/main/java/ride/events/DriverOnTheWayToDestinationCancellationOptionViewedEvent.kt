/*
 * One shared instance with fixed name cancellation_option_viewed on screen
 * driver_on_the_way_to_destination.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToDestinationCancellationOptionViewedEvent :
  AnalyticsEvent(
      name = "cancellation_option_viewed",
      screenName = "driver_on_the_way_to_destination",
    )
