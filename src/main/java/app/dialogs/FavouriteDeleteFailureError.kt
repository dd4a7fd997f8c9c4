/*
 * Singleton error dialog event for a failure to remove a favourite.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object FavouriteDeleteFailureError : ErrorDialogEvent(
    titleRes = R.string.favourite_dialog_title_remove,
    messageRes = R.string.favourite_delete_failure_message
)
