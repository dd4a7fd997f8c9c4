/*
 * Singleton event push_notification_permission_viewed, scoped to screen search_driver, without
 * params.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverPushNotificationPermissionViewedEvent :
  AnalyticsEvent(
      name = "push_notification_permission_viewed",
      screenName = "search_driver",
    )
