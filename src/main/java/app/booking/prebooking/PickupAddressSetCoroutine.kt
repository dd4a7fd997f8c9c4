/*
 * Resolves the pickup address on the IO dispatcher and applies the result on the main dispatcher.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBookingAddresses
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun pickupAddressSetCoroutine(viewModel: EditPrebookingViewModel) {
    // This returns at once; the resolve runs in viewModelScope, so it ends if the view model is
    // cleared.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        pickupAddressResolveCoroutine(viewModel)
    }
}

private suspend fun pickupAddressResolveCoroutine(viewModel: EditPrebookingViewModel) {
    val result = viewModel.pickupAddressResolver.resolve()
    val addresses = when (result) {
        is Result.ResultSuccess -> result.data as DomainBookingAddresses
        is Result.ResultError -> null
    }
    // A failed resolve, or addresses without a pickup, gives null, and that null is still passed
    // on to updatePickupEffect.
    val resolved: DomainAddress? = addresses?.pickup
    // The update is launched as its own coroutine on the main dispatcher instead of running inline
    // on the IO thread.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        updatePickupEffect(viewModel, resolved)
    }
}
