/*
 * Marks a booking as in progress, posts to the loading event and then sends the booking request.
 */
package app.offer

class SetLoadingAction(
    private val viewModel: OfferViewModelImpl
) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.bookingInProgress = true
        viewModel.loadingEvent.postValue(null)
        viewModel.sendBookingRequest()
    }
}
