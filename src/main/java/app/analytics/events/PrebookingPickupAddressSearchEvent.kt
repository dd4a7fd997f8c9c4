package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Edit pre-booking: the pickup address search was shown.
 */
object PrebookingPickupAddressSearchEvent : AnalyticsEvent(
    name = "prebooking_pickup_address_search_viewed",
    screenName = "edit_pre_booking_confirmation"
)
