/*
 * Reacts to one-shot location events for the pickup address fragment. It acts only while the
 * address sheet is in pickup mode and no passenger message is stored as the navigation target. In
 * that case it records the event as the sheet mode and launches the location banner coroutine on
 * the main dispatcher.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.LocationEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FragmentStateObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<LocationEvent>) -> Unit {
    override fun invoke(event: OneShotEvent<LocationEvent>) {
        val locationEvent: LocationEvent? = event.getContentIfNotHandled()
        if (locationEvent != null) {
            val viewModel: PickupAddressViewModel = fragment.requireViewModel()
            // A stored passenger message wins over location events, so its presence makes this
            // event be dropped.
            if (viewModel.pickupMode != PickupAddressViewModel.PickupMode.PICKUP || viewModel.pickupViewModel.navigationTarget != null) return
            val pickupViewModel: PickupViewModel = viewModel.pickupViewModel
            pickupViewModel.sheetMode = locationEvent
            pickupViewModel.viewModelScope.launch(Dispatchers.Main) { pickupViewModel.locationEventCoroutine(locationEvent) }
        }
    }
}
