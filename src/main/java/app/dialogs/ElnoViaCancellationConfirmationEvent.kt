/*
 * Yes/no confirmation dialog event whose title and message are runtime strings, not resources. The
 * strings go to the base constructor, while both callbacks are supplied only through property
 * overrides.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class ElnoViaCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
) : ErrorDialogEvent(
    titleString = titleString,
    messageString = messageString,
    actionRes = R.string.dialog_button_yes,
    secondaryActionRes = R.string.dialog_button_no,
)
