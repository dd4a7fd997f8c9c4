package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Dialog asking to confirm dismissing the pair-pay offer; the confirm button runs positiveAction
 * and the cancel button runs negativeAction, both also passed to the base.
 */
data class PairingConfirmDismissEvent(
    val positiveAction: (() -> Unit)?,
    val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) :
    ErrorDialogEvent(
        titleResId = R.string.pair_pay_offer_dismiss_prompt_title,
        descriptionResId = R.string.pair_pay_offer_dismiss_prompt_description,
        actionResId = R.string.pair_pay_offer_dismiss_prompt_confirm,
        optionalActionResId = R.string.pair_pay_offer_dismiss_prompt_cancel,
        onShownCallback = onShownCallback,
        onOptionalAction = negativeAction,
        onCancel = onCancel,
        onPositiveAction = positiveAction,
    ) {
    /**
     * Overridden so the positive action is read from this data class's property.
     */
    override val onPositiveAction: OnPositiveAction
        get() = positiveAction

    /**
     * Negative action is surfaced as the optional (second) button action.
     */
    override val onOptionalAction: OnOptionalAction
        get() = negativeAction
}
