/*
 * A click handler that passes its bound item to the view model's onCardSelected when invoked.
 */
package app.payment.methods2

import app.payment.methods.PaymentMethod2

internal class OnItemSelectedAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod2
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onCardSelected(item)
    }
}
