package app.dialogs

import favourites.actions.DeleteConfirmationReference
import fi.taksitampere.mobile.R

/**
 * Yes/No confirmation; the delete action arrives through the positiveAction override.
 */
data class DeleteFavouriteConfirmationEvent(override val positiveAction: DeleteConfirmationReference?) :
    ErrorDialogEvent(titleId = R.string.delete_favourite_confirmation_title,
        messageId = R.string.delete_favourite_confirmation_description,
        positiveTextId = R.string.dialog_button_yes,
        negativeTextId = R.string.dialog_button_no)
