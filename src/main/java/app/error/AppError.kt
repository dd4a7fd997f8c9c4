package app.error

/**
 * An error carried through Result and UiState: a message for the log and, where the backend sent
 * them, its error code and id.
 */
open class AppError(
    val message: String? = null,
    val code: String? = null,
    /** A title for the error dialog, where the backend sent one. */
    val title: String? = null,
    /** The id the backend gave the error, where it sent one. */
    val id: String? = null,
)
