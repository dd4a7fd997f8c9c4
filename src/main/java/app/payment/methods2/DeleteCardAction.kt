/*
 * Deletes a stored card when run as a click handler: the item's id is looked up on the view model,
 * and only a DomainCard goes further. The delete runs on the IO dispatcher in the view model's
 * scope, with a loader event posted first.
 */
package app.payment.methods2

import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.payment.methods.PaymentMethod2
import app.result.UiState
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.DeleteCardLoader
import com.belronex.passengerapp.presentation.base.DismissLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class DeleteCardAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod2,
) : Function0<Unit> {
    override fun invoke() {
        val id = item.id
        viewModel.findPaymentMethodById(id)?.also { paymentMethod ->
            if (paymentMethod is DomainCard) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loaderEvent.postValue(OneShotEvent(DeleteCardLoader))
                    val uiState = viewModel.paymentMethodPreferences.deleteCard(paymentMethod)
                    // An UiIdle result counts as success: the showError hook runs and the list is
                    // reloaded. UiError posts a generic error dialog, and any other state posts
                    // nothing.
                    if (uiState is UiState.UiIdle) {
                        viewModel.showError()
                        viewModel.loadPaymentMethods()
                    } else if (uiState is UiState.UiError) {
                        viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    }
                }.invokeOnCompletion {
                    // A completion handler runs whether the coroutine finished, threw or was
                    // cancelled, so the loader is dismissed in every case.
                    viewModel.loaderEvent.postValue(OneShotEvent(DismissLoader))
                }
            }
        }
    }
}
