package app.analytics

import analytics.AnalyticsEvent

/**
 * Side menu was opened and shown to the user.
 */
object SideMenuViewedEvent : AnalyticsEvent(
    dispatchTarget = "side_menu_viewed",
    pageId = "side_menu"
)
