/*
 * Declares the analytics event enter_name_failed, grouped under enter_name.
 */
package app.analytics2

import analytics.AnalyticsEvent

object EnterNameFailedEvent : AnalyticsEvent(
    "enter_name_failed",
    "enter_name"
)
