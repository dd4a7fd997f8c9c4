package events

import analytics.AnalyticsEvent

/**
 * The prebooking could not be added to the calendar (no calendar app, or the booking lacks a time).
 */
object BookingValidationErrorDialogShownEvent :
    AnalyticsEvent(
        name = "booking_validation_error_shown",
        screenName = "prebooking_confirmation",
    )
