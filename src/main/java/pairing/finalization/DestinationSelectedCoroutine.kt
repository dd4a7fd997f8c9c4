package pairing.finalization

import kotlinx.coroutines.delay

/** Waits a second, then fetches the payment info. */
internal suspend fun destinationSelected(viewModel: PairingFinalizationViewModelImpl) {
    // One-second pause, in milliseconds, before the payment info is requested.
    delay(1000)
    viewModel.fetchPaymentInfo()
}
