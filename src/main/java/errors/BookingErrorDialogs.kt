package errors

import android.app.Application
import app.dialogs.ErrorDialogEvent
import app.error.AppError
import fi.taksitampere.mobile.R

/**
 * The defaults of a booking error dialog: the title and message shown when the error has none.
 */
object DialogDefaults {
    val titleRes: Int = R.string.generic_error_title
    val messageRes: Int = R.string.generic_error_subtitle
}

/**
 * An error dialog with the backend's title and message (else the defaults); its button runs
 * [positiveAction].
 */
class BookingErrorDialogEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val titleRes: Int?,
    override val messageRes: Int?,
    override val positiveAction: (() -> Unit)?,
    override val onDismiss: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleRes = titleRes,
    titleString = titleString,
    messageRes = messageRes,
    messageString = messageString,
    positiveAction = positiveAction,
    onDismiss = onDismiss,
)

/**
 * The dialog of a failed booking request: the error's texts, the button runs [action].
 */
fun buildErrorDialog(error: AppError?, action: () -> Unit, defaults: DialogDefaults): ErrorDialogEvent =
    BookingErrorDialogEvent(
        titleString = error?.title,
        messageString = error?.message,
        titleRes = if (error?.title == null) defaults.titleRes else null,
        messageRes = if (error?.message == null) defaults.messageRes else null,
        positiveAction = action,
    )

/**
 * Builds the dialog of a failed booking request and hands it to [post]; its button runs [action].
 */
fun handleBookingError(error: AppError?, action: () -> Unit, post: (ErrorDialogEvent) -> Unit) {
    post(buildErrorDialog(error, action, DialogDefaults))
}

/**
 * A dialog with the generic error title and [message] (the generic text when null or empty);
 * closing it runs [onDismiss]. [title] overrides the generic title.
 */
fun buildGenericErrorDialog(message: String?, application: Application, title: String?, onDismiss: () -> Unit): ErrorDialogEvent =
    BookingErrorDialogEvent(
        titleString = title ?: application.getString(R.string.generic_error_title),
        messageString = message?.takeIf { it.isNotEmpty() } ?: application.getString(R.string.generic_error_subtitle),
        titleRes = null,
        messageRes = null,
        positiveAction = onDismiss,
        onDismiss = onDismiss,
    )
