/*
 * Turns the intent extra into a payment method through the view model's tracker. On success, it
 * gives that method to the booking request use case and then requests the booking. On error, it
 * posts a one-shot generic error dialog event.
 */
package pairing.finalization

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.Result

class GooglePayPaymentMethodCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
    private val intentExtra: String,
) {

    suspend operator fun invoke() {
        when (val newPaymentMethod = viewModel.tracker.createPaymentMethod(intentExtra)) {
            is Result.ResultSuccess -> {
                viewModel.bookingRequestUseCase.execute(
                    paymentMethod = newPaymentMethod.data
                )
                viewModel.requestBooking()
            }

            is Result.ResultError -> {
                // postValue hands the event to the main thread, so this can run from any coroutine
                // dispatcher.
                viewModel.errorLiveData.postValue(
                    OneShotEvent(
                        GenericDialogErrorEvent()
                    )
                )
            }
        }
    }
}
