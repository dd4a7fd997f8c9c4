package analytics

/**
 * The backend's booking validation dialog of the delivery order was shown (tracked when closed).
 */
object BookingValidationErrorDialogShown : AnalyticsEvent(
    name = "booking_validation_error_dialog_shown",
    screenName = "delivery_order"
)
