/*
 * Singleton event driver_on_the_way_to_destination_viewed, with the matching screen name and no
 * params.
 */
package ride.events

import analytics.AnalyticsEvent

public object DriverOnTheWayToDestinationViewedEvent :
  AnalyticsEvent(
      name = "driver_on_the_way_to_destination_viewed",
      screenName = "driver_on_the_way_to_destination",
    )
