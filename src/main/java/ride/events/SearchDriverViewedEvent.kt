/*
 * Singleton event search_driver_viewed, scoped to screen search_driver, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverViewedEvent :
  AnalyticsEvent(
      name = "search_driver_viewed",
      screenName = "search_driver",
    )
