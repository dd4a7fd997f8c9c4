/*
 * Mirrors the destination field state from the nested address model into destinationInput,
 * altering only the inner field's focus flag.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import app.model.AddressInputFieldModel

class LoadSecondaryAddressCoroutine(
    private val addressViewModel: PickupAddressViewModel) : suspend (AddressInputFieldModel) -> Unit {

    override suspend fun invoke(fieldState: AddressInputFieldModel) {
        val destinationAddressModel = addressViewModel.addressViewModel.destinationFieldState.value
        // Focus survives only when the field was already focused and pickupMode is ADDRESS; in any
        // other mode the copy is unfocused.
        addressViewModel.destinationInput.value = destinationAddressModel.copy(
            inputFieldModel = destinationAddressModel.inputFieldModel.copy(isFocused = destinationAddressModel.inputFieldModel.isFocused && addressViewModel.pickupMode == PickupAddressViewModel.PickupMode.ADDRESS))
    }
}
