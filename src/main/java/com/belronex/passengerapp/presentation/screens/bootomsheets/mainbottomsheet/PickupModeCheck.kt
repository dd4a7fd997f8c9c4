package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

object PickupModeCheck : (MainBottomSheetContract.AddressMode) -> Boolean {
    override fun invoke(mode: MainBottomSheetContract.AddressMode): Boolean {
        // True only for PICKUP. Every other address mode gives false.
        return mode == MainBottomSheetContract.AddressMode.PICKUP
    }
}
