package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Edit pre-booking: the via address search was shown.
 */
object PrebookingViaAddressSearchEvent : AnalyticsEvent(
    name = "prebooking_via_address_search_viewed",
    screenName = "edit_pre_booking_confirmation"
)
