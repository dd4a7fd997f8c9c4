/*
 * Suspendable wrapper whose only step is calling the view model's requestBooking.
 */
package pairing.finalization

class SendBookingRequestCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.requestBooking()
    }
}
