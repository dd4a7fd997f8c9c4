package pairing.finalization

import app.result.Result

/** Fetches the cached pairing addresses and moves on to fetching the fare. */
internal suspend fun fetchAddress(viewModel: PairingFinalizationViewModelImpl) {
    // Any result other than success is ignored, leaving the previous addresses and fare untouched.
    when (val addressResult = viewModel.getAddress()) {
        is Result.ResultSuccess -> {
            viewModel.pickupAddress = addressResult.data.pickup
            viewModel.destinationAddress = addressResult.data.destination
            // The destination description drives the payment text, which ValidateDestinationAction
            // uses as the destination-entered check.
            viewModel.paymentTextLiveData.postValue(addressResult.data.destination?.description)
            viewModel.fetchFare()
        }

        else -> {}
    }
}
