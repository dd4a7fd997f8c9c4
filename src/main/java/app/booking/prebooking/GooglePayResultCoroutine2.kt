/*
 * Turns a Google Pay result string into a payment method through googlePayUseCase. The first
 * callback posts a one-shot generic error dialog, and the second passes its value to
 * changePaymentMethod.
 */
package app.booking.prebooking

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent

class GooglePayResultCoroutine2(
  private val viewModel: PrebookingPaymentAuthorizationViewModel,
  private val googlePayResult: String,
) {
  suspend fun run() {
    viewModel.googlePayUseCase.createGooglePayPaymentMethod(
      googlePayResult,
      {
        viewModel.messageLiveData.postValue(OneShotEvent(GenericDialogErrorEvent()))
      },
      {
        viewModel.changePaymentMethod(it)
      },
    )
  }
}
