/*
 * Fixed analytics event "add_promo_code_selected" for screen "promo_code_dashboard", shared as one
 * object.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddPromoCodeSelected : AnalyticsEvent(
    name = "add_promo_code_selected",
    screenName = "promo_code_dashboard",
)
