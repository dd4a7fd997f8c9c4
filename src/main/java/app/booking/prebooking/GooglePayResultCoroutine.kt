/*
 * Creates a payment method from a Google Pay token through paymentMethodUpdater.
 */
package app.booking.prebooking

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.payment.methods.DomainGooglePay

suspend fun googlePayResultCoroutine(viewModel: EditPrebookingViewModel, googlePayToken: String) {
    // The first callback posts a generic error dialog; the second switches the edit screen to the
    // new DomainGooglePay method.
    viewModel.paymentMethodUpdater.createGooglePayPaymentMethod(
        googlePayToken,
        { viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent())) },
        { domainGooglePay: DomainGooglePay -> viewModel.onPaymentMethodChange(domainGooglePay) },
    )
}
