/*
 * Singleton error dialog event for a duplicated prebooking, made of title and message resources.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object DuplicatedPrebookError : ErrorDialogEvent(
    titleRes = R.string.duplicated_prebook_error_title,
    messageRes = R.string.duplicated_prebook_error_description,
)
