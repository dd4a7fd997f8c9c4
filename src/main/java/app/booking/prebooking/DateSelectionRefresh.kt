package app.booking.prebooking

internal class DateSelectionRefresh(
    @JvmField val viewModel: EditPrebookingViewModel
) {
    /**
     * Suspend wrapper so onSaveSuccess runs inside a coroutine launch. The date sheet kept the new
     * pickup time in the booking held in memory: it is read back and its fields shown first.
     */
    suspend operator fun invoke() {
        viewModel.fetchPreBooking()
        viewModel.booking?.let { viewModel.buildSummaryItems(it) }
        viewModel.onSaveSuccess()
    }
}
