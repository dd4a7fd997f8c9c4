package pairing.finalization

/** Clears the inline error, then invokes the view model's retry callback. */
internal class ClearErrorAction(private val viewModel: PairingFinalizationViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        // Posting null hides the inline error before the retry runs, so a stale message does not
        // outlive the new attempt.
        viewModel.addressLiveData.postValue(null)
        viewModel.onRetry()
    }
}
