/*
 * Declares a singleton analytics event named side_menu_viewed for screen side_menu.
 */
package app.analytics

import analytics.AnalyticsEvent

object SideMenuViewedEvent : AnalyticsEvent(
    name = "side_menu_viewed",
    screenName = "side_menu"
)
