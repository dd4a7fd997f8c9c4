/*
 * Singleton event built on DialogEventBase instead of ErrorDialogEvent, and it carries only a
 * message resource.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object FavouriteAddFailureError : DialogEventBase(
    messageRes = R.string.favourite_add_failure_message
)
