/*
 * Parameterless callback that asks the view model to dismiss through requestDismiss2.
 */
package app.delivery3

internal class RequestDismissReference(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss2()
    }
}
