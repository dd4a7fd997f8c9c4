/*
 * Callback that tells the view model a booking validation error dialog was shown.
 */
package app.booking.prebooking

class DismissValidationErrorReference(
    private val viewModel: EditPrebookingViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onBookingValidationErrorDialogShown()
}
