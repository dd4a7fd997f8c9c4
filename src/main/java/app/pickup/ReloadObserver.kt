/*
 * On any one-shot event, tells the address search view model it is ready to load a booking, using
 * the IO dispatcher.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReloadObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        // The work runs in the address search view model's own scope
        fragment.addressViewModel().addressSearchViewModel.let {
            // The event content is never read, and launch returns at once, so the observer does
            // not wait for the load.
            it.viewModelScope.launch(Dispatchers.IO) {
                it.readyToLoadBooking()
            }
        }
    }
}
