package analytics

/**
 * The edit-prebooking screen's date and time sheet was shown.
 */
object PrebookDateTimePickerShownEvent : AnalyticsEvent(
    name = "pre_book_date_time_picker_shown",
    screenName = "edit_pre_booking_confirmation",
)
