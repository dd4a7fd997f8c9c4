/*
 * Cancels a booking through the repository and turns the result into view-model events: success
 * stops refreshing and runs the cancel action, an error shows a dialog, and both post the loader
 * action.
 */
package app.elnovia

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import errordialog.createErrorDialogEvent

suspend fun BaseElnoViaViewModel.cancelBookingCoroutine(bookingId: String) {
    val result = cancelBookingRepository.cancelBooking(bookingId)
    // A result that is neither UiIdle nor UiError posts nothing, not even the loader action.
    if (result is UiIdle) {
        stopRefreshTimer()
        onBookingStopped()
        loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
        cancelBookingAction(bookingId)
    } else if (result is UiError) {
        val error = result.error
        // This error code gets a dialog built from the error itself
        if (error != null && error.code == "BOOKING-COMMAND-82") {
            messageEvent.postValue(OneShotEvent(createErrorDialogEvent(error) { }))
        } else {
            messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
        }
        loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
    }
}
