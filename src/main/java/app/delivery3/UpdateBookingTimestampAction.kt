package app.delivery3

/**
 * The date-validation dialog's action: the pickup time was refused, so the date sheet opens for
 * another one.
 */
class UpdateBookingTimestampAction(
    private val viewModel: DeliveryOrderViewModel3,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCancel()
    }
}
