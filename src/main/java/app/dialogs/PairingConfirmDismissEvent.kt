/*
 * Two-button dialog event whose positive, negative, shown and cancel callbacks all come from the
 * constructor and are also passed to the base constructor.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class PairingConfirmDismissEvent(
    override val positiveAction: (() -> Unit)?,
    val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) :
    ErrorDialogEvent(
        titleRes = R.string.pair_pay_offer_dismiss_prompt_title,
        messageRes = R.string.pair_pay_offer_dismiss_prompt_description,
        actionRes = R.string.pair_pay_offer_dismiss_prompt_confirm,
        secondaryActionRes = R.string.pair_pay_offer_dismiss_prompt_cancel,
        onShownCallback = onShownCallback,
        onOptionalAction = negativeAction,
        onCancel = onCancel,
        positiveAction = positiveAction,
    ) {

    /**
     * Getter returns negativeAction, the same value handed to the base constructor as
     * onOptionalAction.
     */
    override val onOptionalAction: OnOptionalAction
        get() = negativeAction
}
