package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Each callback is routed to its own base getter. The secondary button's negativeAction goes out
 * through getOnOptionalAction, not through a negative getter. Cancel and dismiss stay separate, so
 * both may be supplied.
 */
data class NativePayPromptDialogEvent(
    val positiveAction: (() -> Unit)?,
    val negativeAction: (() -> Unit)?,
    val onShownCallback: (() -> Unit)?,
    val onCancel: (() -> Unit)?,
    val onDismiss: (() -> Unit)?,
) : ErrorDialogEvent(
    imageRes = R.drawable.ic_google_pay_banner,
    titleRes = R.string.google_pay_dialog_title,
    messageRes = R.string.google_pay_dialog_description,
    actionRes = R.string.google_pay_primary_button,
    negativeRes = R.string.google_pay_secondary_button
) {
    override fun getPositiveAction(): (() -> Unit)? = positiveAction

    override fun getOnOptionalAction(): (() -> Unit)? = negativeAction

    override fun getOnShownCallback(): (() -> Unit)? = onShownCallback

    override fun getOnCancel(): (() -> Unit)? = onCancel

    override fun getOnDismiss(): (() -> Unit)? = onDismiss
}
