/*
 * Confirm dialog event with a fixed title, yes and cancel buttons and checkbox text, where the
 * caller supplies the callbacks.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class BusinessPaymentSelectedDialogEvent(
    val positiveAction: ((Boolean) -> Unit)?,
    val negativeAction: (() -> Unit)?,
    override val onCancel: OnCancelAction,
) : ConfirmDialogEvent(
    titleResId = R.string.favourite_payment_method_business_payment_methods,
    positiveButtonResId = R.string.dialog_button_yes,
    negativeButtonResId = R.string.dialog_button_cancel,
    checkboxTextResId = R.string.favourite_payment_method_business_payment_methods_dont_ask_again,
) {
    /**
     * Forwards the Boolean-taking constructor callback in place of the null default from
     * ConfirmDialogEvent.
     */
    override val onPositiveAction: OnPositiveActionConfirmDialog
        get() = positiveAction

    override val onNegativeAction: OnOptionalAction
        get() = negativeAction
}
