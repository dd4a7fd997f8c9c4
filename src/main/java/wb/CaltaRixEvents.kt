package wb

import analytics.AnalyticsEvent

/** The flight details screen started loading the booking's flight. */
object CaltaRixLoadEvent : AnalyticsEvent(name = "flight_details_loaded", screenName = "flight_details")

/** The flight details screen looked the arrival time up again. */
object CaltaRixRefreshEvent : AnalyticsEvent(name = "flight_details_refreshed", screenName = "flight_details")

/** The flight details screen was shown. */
object CaltaRixShownEvent : AnalyticsEvent(name = "flight_details_viewed", screenName = "flight_details")

/** The flight details were saved (or skipped). */
object CaltaRixSaveClickedEvent : AnalyticsEvent(name = "flight_details_saved", screenName = "flight_details")
