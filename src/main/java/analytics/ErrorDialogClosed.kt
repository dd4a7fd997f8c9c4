package analytics

/**
 * An error dialog of the delivery order was closed.
 */
object ErrorDialogClosed : AnalyticsEvent(
    name = "error_dialog_closed",
    screenName = "delivery_order"
)
