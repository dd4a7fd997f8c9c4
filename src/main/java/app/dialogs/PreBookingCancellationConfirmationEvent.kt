/*
 * Yes/no confirmation dialog event for cancelling a prebooking, with runtime title and message
 * strings. Its positive action and on-shown callback exist only as property overrides.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PreBookingCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?
) : ErrorDialogEvent(
    titleString = titleString,
    messageString = messageString,
    actionRes = R.string.dialog_button_yes,
    secondaryActionRes = R.string.dialog_button_no,
)
