package resources

import errors.DialogDefaults

/** The look of an error dialog: the title and message it shows when the error has none. */
enum class DialogTheme(val titleRes: Int, val messageRes: Int) {
    DEFAULT(DialogDefaults.titleRes, DialogDefaults.messageRes),
}
