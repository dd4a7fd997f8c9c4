/*
 * Singleton event share_location_allowed, scoped to screen share_location, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object ShareLocationAllowedEvent :
  AnalyticsEvent(
      name = "share_location_allowed",
      screenName = "share_location",
    )
