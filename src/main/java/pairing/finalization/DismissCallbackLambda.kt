/*
 * Runs the booking summary's dismiss callback, or does nothing if any link in that chain is null.
 */
package pairing.finalization

class DismissCallbackLambda(
    private val viewModel: PairingFinalizationViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.bookingSummary?.cellModel?.onDismiss?.invoke()
    }

}
