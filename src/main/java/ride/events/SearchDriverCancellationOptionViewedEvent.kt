/*
 * Singleton event cancellation_option_viewed, scoped to screen search_driver, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverCancellationOptionViewedEvent :
  AnalyticsEvent(
      name = "cancellation_option_viewed",
      screenName = "search_driver",
    )
