/*
 * Function object that returns true only for PICKUP mode and false for every other PickupMode
 * value.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

object PickupModeCheck : (PickupAddressViewModel.PickupMode) -> Boolean {
    override fun invoke(mode: PickupAddressViewModel.PickupMode): Boolean {
        return mode == PickupAddressViewModel.PickupMode.PICKUP
    }
}
