package app.booking.prebooking

internal class DateSelectionRefresh(
    @JvmField val viewModel: EditPrebookingViewModel
) {
    /**
     * Suspend wrapper so onSaveSuccess runs inside a coroutine launch.
     */
    suspend operator fun invoke() {
        viewModel.onSaveSuccess()
    }
}
