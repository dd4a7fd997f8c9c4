/*
 * Callback that resets the view model's order id to an empty string when invoked.
 */
package app.delivery3

internal class ClearErrorMessageAction(private val viewModel: DeliveryOrderViewModel3) : () -> Unit {
    override fun invoke() {
        viewModel.setOrderId("")
    }
}
