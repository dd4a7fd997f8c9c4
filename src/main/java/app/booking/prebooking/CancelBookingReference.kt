/*
 * Starts cancelling the current booking: the bottom sheet is put into loading first, then
 * cancelBooking runs on the IO dispatcher in the view model's scope.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelBookingReference(
  private val viewModel: PrebookingPaymentAuthorizationViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.state.update {
      it.copy(bottomSheetLoadingState = LoadingState.LOADING)
    }
    // Without a booking id no cancel is launched, and the loading state set above remains.
    viewModel.booking?.bookingId?.let { id ->
      viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.cancelBooking(id) }
    }
  }
}
