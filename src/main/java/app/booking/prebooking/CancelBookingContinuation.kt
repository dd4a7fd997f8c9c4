/*
 * Cancels a booking through the view model's repository and reacts to the result. It is a suspend
 * block that receives the coroutine scope it runs in.
 */
package app.booking.prebooking

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.navigation.BookingCancelled
import app.result.ActionResult.UiError
import app.result.ActionResult.UiIdle
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.CoroutineScope

internal class CancelBookingContinuation(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val bookingId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On UiError a generic error dialog is posted. On UiIdle the dialog is dismissed before
        // BookingCancelled is tracked. Any other result does nothing.
        when (viewModel.bookingRepository.cancelBooking(bookingId)) {
            is UiError -> {
                viewModel.messageEvent.postValue(
                    OneShotEvent(GenericDialogErrorEvent())
                )
            }
            UiIdle -> {
                viewModel.dialog.dismiss()

                trackEventSuspend(viewModel.trackingEvent, BookingCancelled)
            }
            else -> {
            }
        }
    }
}
