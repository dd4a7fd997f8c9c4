/*
 * Declares a singleton analytics event named call_taxi_company_selected for screen side_menu.
 */
package app.analytics

import analytics.AnalyticsEvent

object CallTaxiCompanySelectedEvent : AnalyticsEvent(
    name = "call_taxi_company_selected",
    screenName = "side_menu"
)
