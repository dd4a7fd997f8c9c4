package app.booking.prebooking

/**
 * The confirmation's "Edit pre-booking" button: opens the prebooking editor through the view
 * model's [PreBookingViewModel.onClose] callback (the coordinator's goToEditPrebooking).
 */
class EditPrebookingAction(
    private val viewModel: PreBookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClose()
    }
}
