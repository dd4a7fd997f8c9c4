package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Each callback overrides its own base property. The secondary button's negativeAction goes out
 * through onOptionalAction, not through a negative property. Cancel and dismiss stay separate, so
 * both may be supplied.
 */
data class NativePayPromptDialogEvent(
    override val positiveAction: (() -> Unit)?,
    val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?,
) : ErrorDialogEvent(
    imageRes = R.drawable.ic_google_pay_banner,
    titleRes = R.string.google_pay_dialog_title,
    messageRes = R.string.google_pay_dialog_description,
    actionRes = R.string.google_pay_primary_button,
    secondaryActionRes = R.string.google_pay_secondary_button
) {
    override val onOptionalAction: (() -> Unit)?
        get() = negativeAction
}
