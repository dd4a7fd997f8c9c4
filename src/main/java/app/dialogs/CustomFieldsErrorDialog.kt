/*
 * Singleton error dialog event that pairs the generic error title with a custom-fields error
 * message.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object CustomFieldsErrorDialog : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.custom_fields_dialog_text_error
)
