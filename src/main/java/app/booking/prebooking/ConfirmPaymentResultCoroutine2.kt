/*
 * Turns a payment activity result into the next step: the price estimator maps the result code and
 * intent to a UiState, and only an idle state goes on to booking validation. Errors from either
 * stage are posted to the view model's dialog event, and any other state ends the call with no
 * effect.
 */
package app.booking.prebooking

import android.content.Intent
import app.dialogs.GenericDialogErrorEvent
import app.core.OneShotEvent
import app.result.UiState

internal class ConfirmPaymentResultCoroutine2(
    @JvmField val viewModel: EditPrebookingViewModel,
    @JvmField val resultCode: Int,
    @JvmField val data: Intent?
) {
    suspend operator fun invoke() {
        val paymentResult = viewModel.priceEstimator.handleActivityResult(
            resultCode,
            data
        )
        if (paymentResult != UiState.UiIdle) {
            if (paymentResult is UiState.UiError) {
                // The message comes from createErrorMessage, given a GenericDialogErrorEvent
                // factory, and is wrapped in a OneShotEvent.
                viewModel.dialogEvent.postValue(
                    OneShotEvent(
                        (paymentResult as UiState.UiError).error.createErrorMessage { GenericDialogErrorEvent() }
                    )
                )
            }
        } else {
            // The payment went through: validate the booking before moving on.
            val bookingResult = viewModel.booking ?: return
            val result = viewModel.bookingValidator.validate(bookingResult)
            if (result !is UiState.UiError) {
                // Only an idle validation result opens the flight info step; other non-error
                // states do nothing.
                if (result == UiState.UiIdle) {
                    viewModel.onFlightInfoSelected()
                }
            } else {
                viewModel.dialogEvent.postValue(
                    OneShotEvent(
                        result.error.createErrorMessage { GenericDialogErrorEvent() }
                    )
                )
            }
        }
    }
}
