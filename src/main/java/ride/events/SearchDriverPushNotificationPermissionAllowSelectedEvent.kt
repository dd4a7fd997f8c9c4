/*
 * Singleton event push_notification_permission_allow_selected, scoped to screen search_driver,
 * without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverPushNotificationPermissionAllowSelectedEvent :
  AnalyticsEvent(
    name = "push_notification_permission_allow_selected",
    screenName = "search_driver",
  )
