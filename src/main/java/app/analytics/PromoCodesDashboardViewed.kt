/*
 * Fixed analytics event "promo_codes_dashboard_viewed" for screen "promo_code_dashboard", held as
 * one object.
 */
package app.analytics

import analytics.AnalyticsEvent

object PromoCodesDashboardViewed : AnalyticsEvent(
    name = "promo_codes_dashboard_viewed",
    screenName = "promo_code_dashboard",
)
