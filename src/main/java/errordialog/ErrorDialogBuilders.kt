package errordialog

import android.content.Context
import app.dialogs.ErrorDialogEvent
import app.error.AppError
import errors.BookingErrorDialogEvent
import resources.DialogTheme

/**
 * The dialog of a failed request: the error's title and the message [message] builds from it, else
 * the theme's defaults; it has no button action beyond closing.
 */
fun buildErrorDialog(error: AppError?, message: (AppError) -> String?, theme: DialogTheme): ErrorDialogEvent {
    val text = error?.let(message)
    return BookingErrorDialogEvent(
        titleString = error?.title,
        messageString = text,
        titleRes = if (error?.title == null) theme.titleRes else null,
        messageRes = if (text == null) theme.messageRes else null,
        positiveAction = null,
    )
}

/**
 * A dialog message: [message] with the app's name put in for its placeholder when [appName] is
 * given, else [fallback].
 */
fun buildDialogMessage(message: String?, context: Context, appName: String?, fallback: String?): String? =
    when {
        message == null -> fallback
        appName != null && message.contains("%s") -> message.replace("%s", appName)
        else -> message
    }
