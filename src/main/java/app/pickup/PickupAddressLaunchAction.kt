/*
 * Starts PickupAddressLoadContinuation as a coroutine in the view model's scope each time it is
 * invoked.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupAddressLaunchAction(
    private val addressViewModel: PickupAddressViewModel,
) : () -> Unit {

    override fun invoke() {
        // The Main dispatcher keeps the block on the UI thread, and viewModelScope cancels it when
        // the view model is cleared.
        addressViewModel.viewModelScope.launch(Dispatchers.Main, block = PickupAddressLoadContinuation(addressViewModel))
    }
}
