/*
 * Bottom sheet change callback that forwards only BOTTOMSHEET_EXTENDED to the fragment's activity
 * view model, ignoring every other change value.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

class PickupSheetStateListener(
    private val fragment: PickupAddressFragment
) : (PickupAddressViewModel.BottomSheetChange) -> Unit {
    override fun invoke(state: PickupAddressViewModel.BottomSheetChange) {
        if (state == PickupAddressViewModel.BottomSheetChange.BOTTOMSHEET_EXTENDED) {
            fragment.activityViewModel.onBottomSheetExtended()
        }
    }
}
