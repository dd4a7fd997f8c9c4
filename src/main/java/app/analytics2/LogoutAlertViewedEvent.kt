/*
 * Declares the analytics event logout_alert_viewed, grouped under the login value.
 */
package app.analytics2

import analytics.AnalyticsEvent

object LogoutAlertViewedEvent : AnalyticsEvent(
    "logout_alert_viewed",
    "login"
)
