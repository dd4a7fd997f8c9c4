/*
 * Callable that tells the view model the validation error dialog was shown.
 */
package app.booking.prebooking

class BookingValidationDialogReference(private val viewModel: BaseEditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBookingValidationErrorDialogShown()
    }
}
