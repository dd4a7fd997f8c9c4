/*
 * Copies each chip model, null included, into the booking view model's ETA marker state.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.model.ChipModel

class DestinationObserver(private val fragment: PickupAddressFragment) : (ChipModel?) -> Unit {
    override fun invoke(it: ChipModel?) {
        // postValue may be called off the main thread, and LiveData delivers the value later on
        // it.
        fragment.bookingViewModel.etaMarkerState.postValue(it)
    }
}
