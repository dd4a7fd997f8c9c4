/*
 * Singleton event share_location_denied, scoped to screen share_location, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object ShareLocationDeniedEvent :
  AnalyticsEvent(
      name = "share_location_denied",
      screenName = "share_location",
    )
