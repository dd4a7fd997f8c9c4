package pairing.finalization

/** Handles a failed booking request by invoking the failure callback. */
internal suspend fun bookingRequestError(viewModel: PairingFinalizationViewModelImpl) {
    // Kept suspend so it can be called from the booking coroutine directly.
    viewModel.onFailureCallback()
}
