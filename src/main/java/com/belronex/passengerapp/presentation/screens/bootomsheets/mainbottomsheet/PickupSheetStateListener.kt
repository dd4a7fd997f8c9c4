package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

class PickupSheetStateListener(
    private val fragment: PickupAddressFragment
) : (MainBottomSheetContract.SheetState) -> Unit {
    /**
     * Only the extended state is forwarded. Collapsed or other states are ignored without any
     * callback.
     */
    override fun invoke(state: MainBottomSheetContract.SheetState) {
        if (state == MainBottomSheetContract.SheetState.BOTTOMSHEET_EXTENDED) {
            fragment.activityViewModel.onBottomSheetExtended()
        }
    }
}
