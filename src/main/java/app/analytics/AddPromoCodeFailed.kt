/*
 * Singleton analytics event "add_promo_code_failed", attributed to screen "promo_code_dashboard",
 * with no per-instance data.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPromoCodeFailed : AnalyticsEvent(
    name = "add_promo_code_failed",
    screenName = "promo_code_dashboard",
)
