/*
 * Sets bottomSheetMode to the given state, with the assignment run inside a _ui block.
 */
package app.booking3

import booking.model.BottomSheetState

internal fun BookingViewModel.setBottomSheetState(bottomSheetState: BottomSheetState) {
    _ui {
        bottomSheetMode.value = bottomSheetState
    }
}
