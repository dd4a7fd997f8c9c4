package app.booking.prebooking

/**
 * The selected offer is cleared before onSaveSuccess runs.
 */
suspend fun offerSelectedCoroutine(viewModel: EditPrebookingViewModel) {
    viewModel.selectedOfferLiveData.postValue(null)
    viewModel.onSaveSuccess()
}
