/*
 * Turns a Google Pay intent token into a payment method through userRepository. On success it
 * hands that method to addressSearch and then submits the order. On ResultError it posts a generic
 * error dialog instead.
 */
package app.delivery3

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.Result

internal class GooglePayIntentCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl, private val intentToken: String) {
    suspend operator fun invoke() {
        val result = viewModel.userRepository.createPaymentMethod(intentToken)
        if (result is Result.ResultSuccess) {
            viewModel.addressSearch.addPaymentMethod(result.data)
            viewModel.submitOrder()
        } else {
            // A result that is neither ResultSuccess nor ResultError falls through with no event
            // posted.
            if ((result is Result.ResultError)) {
                viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
        }
    }
}
