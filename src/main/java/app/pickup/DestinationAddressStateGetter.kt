/*
 * Supplies the destination field state on demand: each call reads the current value held by the
 * view model's nested addressViewModel.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import app.model.AddressInputFieldModel

class DestinationAddressStateGetter(private val addressViewModel: PickupAddressViewModel) : () -> AddressInputFieldModel {

    override fun invoke(): AddressInputFieldModel {
        return addressViewModel.addressViewModel.destinationFieldState.value
    }
}
