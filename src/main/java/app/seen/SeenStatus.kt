package app.seen

import app.error.AppError

/**
 * Whether the booking has been seen, or why that could not be read.
 */
sealed class SeenStatus {
    object Seen : SeenStatus()
    object NotSeen : SeenStatus()
    data class Error(val error: AppError) : SeenStatus()
}
