/*
 * Fetches the stored addresses on the IO dispatcher, puts their destination on the edit view
 * model's booking, then recalculates the fare for the updated booking in a second IO coroutine.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Result.ResultError
import app.result.Result.ResultSuccess

internal class DestinationAddressSetEffect(private val viewModel: EditPrebookingViewModel) {
    fun run() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val addresses = when (val result = viewModel.addressRepository.fetchAddress()) {
                is ResultSuccess -> result.data
                is ResultError -> null
            }
            // A failed fetch leaves addresses null, so the destination is cleared rather than
            // kept; with no booking nothing changes and no fare update starts.
            viewModel.booking = viewModel.booking?.copy(destination = addresses?.destination)
            viewModel.booking?.run {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateFareInfo(this@run)
                }
            }
        }
    }
}
