/*
 * Copies each chip model, null included, into the booking view model's drop-off marker state via
 * postValue.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.model.ChipModel

class SuggestionsObserver(private val fragment: PickupAddressFragment) : (ChipModel?) -> Unit {
    override fun invoke(it: ChipModel?) {
        fragment.bookingViewModel.dropoffMarkerState.postValue(it)
    }
}
