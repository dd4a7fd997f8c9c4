/*
 * Yes/no confirmation dialog event for deleting a favourite. The caller must supply
 * positiveAction, which has no default but may be null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class DeleteFavouriteConfirmationEvent(override val positiveAction: (() -> Unit)?) :
    ErrorDialogEvent(titleRes = R.string.delete_favourite_confirmation_title,
        messageRes = R.string.delete_favourite_confirmation_description,
        actionRes = R.string.dialog_button_yes,
        secondaryActionRes = R.string.dialog_button_no)
