package app.booking.prebooking

/** The booking-count validation dialog's callback: reports the dialog as shown. */
class BookingValidationErrorDialogAction(private val viewModel: BaseEditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBookingValidationErrorDialogShown()
    }
}
