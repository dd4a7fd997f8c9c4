package app.analytics

import analytics.AnalyticsEvent

/**
 * Side menu: call taxi company option was tapped.
 */
object CallTaxiCompanySelectedEvent : AnalyticsEvent(
    dispatchTarget = "call_taxi_company_selected",
    pageId = "side_menu"
)
