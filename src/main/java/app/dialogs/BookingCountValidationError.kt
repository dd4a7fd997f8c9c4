/*
 * Error dialog event with fixed title and message resources; its optional onShownCallback
 * overrides the base property and defaults to null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class BookingCountValidationError(
    override val onShownCallback: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
)
