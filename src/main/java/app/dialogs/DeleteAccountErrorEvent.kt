/*
 * Singleton error dialog event; only its title and message string resources are set.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object DeleteAccountErrorEvent : ErrorDialogEvent(
    titleRes = R.string.delete_account_booking_in_progress_error_title,
    messageRes = R.string.delete_account_booking_in_progress_error_message
)
