/*
 * Mirrors the pickup field state from the nested address model into pickupInput, altering only the
 * inner field's focus flag.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import app.model.AddressInputFieldModel

class LoadAddressStateCoroutine(
    val addressViewModel: PickupAddressViewModel) : suspend (AddressInputFieldModel) -> Unit {

    override suspend fun invoke(fieldState: AddressInputFieldModel) {
        // Example: a focused field copied while pickupMode is not ADDRESS arrives with isFocused =
        // false, and an unfocused one stays unfocused in every mode.
        val sourceAddressModel = addressViewModel.addressViewModel.pickupFieldState.value
        // The field keeps its focus only while the sheet is in address mode
        addressViewModel.pickupInput.value = sourceAddressModel.copy(
            inputFieldModel = sourceAddressModel.inputFieldModel.copy(isFocused = sourceAddressModel.inputFieldModel.isFocused && addressViewModel.pickupMode == PickupAddressViewModel.PickupMode.ADDRESS))
    }
}
