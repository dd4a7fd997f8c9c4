package app.dialogs

import app.booking.prebooking.TrackCancelDialogViewAction
import fi.taksitampere.mobile.R

/**
 * Yes/No confirmation; title and message are runtime strings, not resource ids.
 */
data class PreBookingCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: TrackCancelDialogViewAction?
) : ErrorDialogEvent(
    titleString = titleString,
    messageString = messageString,
    positiveTextId = R.string.dialog_button_yes,
    negativeTextId = R.string.dialog_button_no,
)
