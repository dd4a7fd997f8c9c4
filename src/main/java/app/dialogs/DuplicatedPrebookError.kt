package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Singleton with fixed title and message texts and no callbacks.
 */
object DuplicatedPrebookError : ErrorDialogEvent(
    titleId = R.string.duplicated_prebook_error_title,
    messageId = R.string.duplicated_prebook_error_description,
)
