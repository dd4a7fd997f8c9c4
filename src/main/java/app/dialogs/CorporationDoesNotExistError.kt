/*
 * Error dialog event for a corporation that does not exist. The optional dismiss callback
 * overrides the property and is also passed to the base constructor.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class CorporationDoesNotExistError(override val onDismiss: (() -> Unit)? = null) :
    ErrorDialogEvent(
        titleRes = R.string.error_loginSignUp_corporation_does_not_exist_title,
        messageRes = R.string.error_loginSignUp_corporation_does_not_exist_message,
        onDismiss = onDismiss,
    )
