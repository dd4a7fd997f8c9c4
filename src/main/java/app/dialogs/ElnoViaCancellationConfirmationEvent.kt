package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Yes/No confirmation; equality depends on the action and callback references.
 */
data class ElnoViaCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: PositiveActionRef?,
    override val onShownCallback: OnShownCallbackRef?,
) : ErrorDialogEvent(
    titleString = titleString,
    messageString = messageString,
    positiveTextId = R.string.dialog_button_yes,
    negativeTextId = R.string.dialog_button_no,
)
