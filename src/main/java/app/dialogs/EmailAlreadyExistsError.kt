/*
 * Singleton error dialog event for an email address that already exists.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object EmailAlreadyExistsError :
    ErrorDialogEvent(
        titleRes = R.string.email_already_exists_error_title,
        messageRes = R.string.email_already_exists_error_message,
    )
