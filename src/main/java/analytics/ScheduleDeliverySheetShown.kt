package analytics

/**
 * The delivery's schedule (date and time) sheet was shown.
 */
object ScheduleDeliverySheetShown : AnalyticsEvent(
    name = "schedule_delivery_sheet_shown",
    screenName = "schedule_delivery"
)
