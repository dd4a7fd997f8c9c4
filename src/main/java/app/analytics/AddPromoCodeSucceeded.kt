/*
 * Singleton analytics event "add_promo_code_succeeded", reported against screen
 * "promo_code_dashboard" with fixed values.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPromoCodeSucceeded : AnalyticsEvent(
    name = "add_promo_code_succeeded",
    screenName = "promo_code_dashboard",
)
