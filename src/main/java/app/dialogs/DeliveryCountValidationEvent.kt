/*
 * Error dialog event with the active-bookings-limit title and go-to-history message, carrying
 * caller-supplied positive and cancel callbacks.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class DeliveryCountValidationEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : ErrorDialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
)
