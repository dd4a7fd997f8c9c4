package app.booking.prebooking

/**
 * Called when the prebooking's cancel confirmation shows: the view model tracks that the dialog
 * was viewed ([EditPrebookingViewModel.onPickupSelected]).
 */
class TrackCancelDialogViewAction(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onPickupSelected()
}
