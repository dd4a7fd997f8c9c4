/*
 * Callback that takes an order reference string and passes it unchanged to setOrderId.
 */
package app.delivery3

internal class OrderReferenceLambda(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : (String) -> Unit {
    override fun invoke(orderReference: String) {
        viewModel.setOrderId(orderReference)
    }
}
