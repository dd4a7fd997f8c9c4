/*
 * Ends the booking-in-progress state and takes the primary button out of loading, then refreshes
 * the calendar row.
 */
package app.offer

class ClearLoadingAction(
    private val viewModel: OfferViewModelImpl
) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.bookingInProgress = false
        viewModel.loadingEvent.postValue(null)
        val state = viewModel.primaryButtonState
        val value = state.value
        // Null state stays null.
        state.postValue(if (value != null) value.copy(isLoading = false) else null)
        viewModel.updateCalendarRow()
    }
}
