/*
 * Parameterless callback whose whole effect is a call to the view model's onCancel.
 */
package app.delivery3

internal class RequestDateSelectorReference(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.onCancel()
    }
}
