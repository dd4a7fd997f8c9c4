package pairing.finalization

/** Invokes the view model's suspend review callback. */
internal suspend fun refreshCurrentBooking(viewModel: PairingFinalizationViewModelImpl) {
    // Exists so the dialog dismissal can run the review callback inside a launched coroutine.
    viewModel.onReviewCallback()
}
