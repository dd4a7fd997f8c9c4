/*
 * Singleton error dialog event for a failure to save a favourite.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object FavouriteSaveFailureError : ErrorDialogEvent(
    titleRes = R.string.favourite_dialog_title_save,
    messageRes = R.string.favourite_save_failure_message,
)
