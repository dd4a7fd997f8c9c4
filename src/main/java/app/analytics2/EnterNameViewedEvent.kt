/*
 * Declares the analytics event enter_name_viewed, grouped under enter_name.
 */
package app.analytics2

import analytics.AnalyticsEvent

object EnterNameViewedEvent : AnalyticsEvent(
    "enter_name_viewed",
    "enter_name"
)
