package tracking

import analytics.AnalyticsEvent

/**
 * Analytics events of the booking flow's screens, by the names the view models track them under.
 */
object TrackingEvent {
    /** The pre-booking date and time sheet was shown. */
    val PRE_BOOK_DATE_TIME_PICKER: AnalyticsEvent = ScreenEvent("pre_book_date_time_picker_shown", "pre_book_date_time_picker")

    /** The backend's booking validation dialog was shown. */
    val BOOKING_VALIDATION_ERROR_DIALOG_SHOWN: AnalyticsEvent = ScreenEvent("booking_validation_error_dialog_shown", "booking")
    /** The pickup field of the address selection took the focus. */
    val PICKUP_FOCUSED: AnalyticsEvent = ScreenEvent("address_pickup_focused", "addresses")

    private class ScreenEvent(name: String, screenName: String) : AnalyticsEvent(name = name, screenName = screenName)
}
