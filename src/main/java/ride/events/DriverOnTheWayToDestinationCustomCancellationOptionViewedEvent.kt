/*
 * One shared instance named custom_cancellation_option_viewed, tagged with screen
 * driver_on_the_way_to_destination.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToDestinationCustomCancellationOptionViewedEvent :
  AnalyticsEvent(
      name = "custom_cancellation_option_viewed",
      screenName = "driver_on_the_way_to_destination",
    )
