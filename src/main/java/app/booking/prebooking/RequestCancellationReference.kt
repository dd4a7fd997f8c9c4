/*
 * Shows a confirmation dialog for cancelling the prebooking and, on its positive action, cancels
 * the prebooking in the background. The message names the cancellation fee when the booking's
 * pricing has one, formatted with pickupLabel as the currency, and uses the plain cancel text
 * otherwise. The positive action toggles bookingLiveData around the cancel call and reports
 * failures through messageEvent.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import fi.taksitampere.mobile.R
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PreBookingCancellationConfirmationEvent
import app.result.UiState
import app.ui2.getAppString
import strings.getFormattedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestCancellationReference(
  private val receiver: EditPrebookingViewModel,
) : () -> Unit {
  override fun invoke() {
    val bookingViewModel: EditPrebookingViewModel = receiver
    bookingViewModel.onDestinationSelected()
    // Null when the booking, its pricing or its fees are missing, which selects the plain message
    // below.
    val cancellationFees =
      bookingViewModel.booking?.pricing?.cancellationFees?.let { cancellationFees ->
        bookingViewModel.stringProvider.formatFee(
          cancellationFees.toDouble(),
          currency = bookingViewModel.pickupLabel,
        )
      }
    bookingViewModel.dialogEvent.postValue(
      OneShotEvent(
        PreBookingCancellationConfirmationEvent(
          titleString = getAppString(
            bookingViewModel,
            R.string.preBookConfirmation_dialog_title_cancel,
          ),
          messageString = if (cancellationFees != null) {
            getFormattedString(
              bookingViewModel,
              R.string.cancel_fees_cancel_popup,
              cancellationFees,
            )
          } else {
            getAppString(
              bookingViewModel,
              R.string.preBookConfirmation_dialog_text_cancel,
            )
          },
          positiveAction = {
            bookingViewModel.onCancelPrebooking()
            val bookingId = bookingViewModel.booking?.bookingId
            if (bookingId != null) {
              // Set to true before the launch and reset to false in invokeOnCompletion, so it is
              // cleared whether the cancel succeeds, fails or the coroutine is cancelled.
              bookingViewModel.bookingLiveData.postValue(true)
              bookingViewModel.viewModelScope.launch(Dispatchers.IO) {
                val state =
                  bookingViewModel.cancelBookingUseCase.cancel(bookingId)
                // On UiIdle the saved booking, if there is one, is validated before
                // onVehicleSelected runs. On UiError a generic error dialog is posted, and any
                // other state posts nothing.
                if (state is UiState.UiIdle) {
                  bookingViewModel.savedBooking?.let { bookingViewModel.bookingValidator.validate(it) }
                  bookingViewModel.onVehicleSelected()
                } else if (state is UiState.UiError) {
                  bookingViewModel.messageEvent.postValue(
                    OneShotEvent(GenericDialogErrorEvent()),
                  )
                }
              }.invokeOnCompletion {
                bookingViewModel.bookingLiveData.postValue(false)
              }
            } else {
              // Without a booking id no request is made and the generic error dialog is shown at
              // once.
              bookingViewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
          },
          onShownCallback = TrackCancelDialogViewAction(bookingViewModel),
        ),
      ),
    )
  }
}
