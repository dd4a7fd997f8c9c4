/*
 * Selects a payment method by id and saves it as the default. The selection and list update only
 * when the found method differs from the current one. If a method is selected, it is saved on the
 * IO dispatcher; afterwards, even on failure, onPaymentMethodSelected runs, and onClose follows
 * when card selection is enabled.
 */
package app.payment.methods2

import androidx.lifecycle.viewModelScope
import app.payment.methods.PaymentMethod2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class SelectPaymentMethodAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod2
): Function0<Unit> {
    override fun invoke() {
        val id = item.id
        viewModel.hideError()
        val pm = viewModel.findPaymentMethodById(id)
        if (viewModel.selectedPaymentMethod != pm) {
            viewModel.selectedPaymentMethod = pm
            viewModel.updatePaymentListLiveData()
        }
        viewModel.selectedPaymentMethod?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.defaultPaymentMethodRepository.setDefaultPaymentMethod(it)
            }.invokeOnCompletion {
                viewModel.onPaymentMethodSelected()
                if (viewModel.isCardSelectionEnabled()) {
                    viewModel.onClose()
                }
            }
        }
    }
}
