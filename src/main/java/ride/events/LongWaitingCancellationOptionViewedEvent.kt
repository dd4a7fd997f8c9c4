/*
 * Singleton event cancellation_option_viewed, scoped to screen long_waiting_time.
 */
package ride.events

import analytics.AnalyticsEvent

public object LongWaitingCancellationOptionViewedEvent :
  AnalyticsEvent(name = "cancellation_option_viewed", screenName = "long_waiting_time")
