package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Singleton pairing the generic error title with a custom fields message.
 */
object CustomFieldsErrorDialog : ErrorDialogEvent(
    titleId = R.string.generic_error_title,
    messageId = R.string.custom_fields_dialog_text_error
)
