/*
 * Singleton event custom_cancellation_option_viewed, scoped to screen search_driver, without
 * params.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverCustomCancellationOptionViewedEvent :
  AnalyticsEvent(
      name = "custom_cancellation_option_viewed",
      screenName = "search_driver",
    )
