/*
 * Singleton event push_notification_permission_later_selected, scoped to screen search_driver,
 * without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverPushNotificationPermissionLaterSelectedEvent :
  AnalyticsEvent(
      name = "push_notification_permission_later_selected",
      screenName = "search_driver",
    )
