package app.events

import analytics.AnalyticsEvent

/**
 * Screens and states the booking screen reports when it shows them (see
 * [com.belronex.passengerapp.presentation.base.emitEvent]).
 */
sealed class ScreenEvent(name: String) : AnalyticsEvent(name = name, screenName = "pickup") {
    /** The pickup position lies outside the area the service covers. */
    data object BOOKING_AREA_NOT_COVERED : ScreenEvent("booking_area_not_covered_viewed")
}
