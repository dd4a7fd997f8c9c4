/*
 * Refreshes the booking's via stops on the IO dispatcher. It fetches them, clears stopLabels,
 * stores a copy of the booking with the new vias, then launches updateVias with that copy.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnViaSetCoroutine(
  private val viewModel: EditPrebookingViewModel,
) {
  fun run() {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      // A fetch error yields null, so the copied booking gets its vias set to null.
      val viaAddresses = when (val result = viewModel.viasFetcher.fetch()) {
        is Result.ResultSuccess -> result.data
        is Result.ResultError -> null
      }
      val vias = viaAddresses?.vias
      viewModel.stopLabels.clear()
      val newBooking = viewModel.booking?.copy(vias = vias)
      viewModel.booking = newBooking
      newBooking?.let {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateVias(newBooking) }
      }
    }
  }
}
